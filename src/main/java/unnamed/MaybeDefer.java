/*
 * Maybe that postpones creating its source until subscription. Each call to R asks the supplier
 * for a fresh MaybeSource and connects the emitter to it.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends Maybe<T> {

    public final Callable<? extends MaybeSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public void R(MaybeEmitter2 maybeEmitter2) {
        MaybeSource obj;
        try {
            obj = (MaybeSource) ObjectHelper.requireNonNull(this.supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable th) {
            // Fatal errors are rethrown. Other failures, including a null source, reach the
            // emitter as an error.
            Exceptions.throwIfFatal(th);
            EmptyEmitters.error(th, maybeEmitter2);
            return;
        }
        obj.b(maybeEmitter2);
    }
}
