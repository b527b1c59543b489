/*
 * Defers creating a SingleSource until subscription: every subscriber triggers a fresh supplier
 * call and is subscribed to the source it returns.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

public final class SingleDefer extends Single
{
    public final Callable supplier;
    
    public SingleDefer(final Callable supplier) {
        this.supplier = supplier;
    }
    
    @Override
    public void subscribeActual(final SingleObserver observer) {
        SingleSource source;
        try {
            source = (SingleSource)ObjectHelper.requireNonNull(this.supplier.call(), "The singleSupplier returned a null SingleSource");
        }
        catch (Throwable t) {
            // Fatal errors are rethrown; other failures, including a null source, go to the
            // observer as an error before any subscribe.
            Exceptions.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }
        source.subscribe(observer);
    }
}
