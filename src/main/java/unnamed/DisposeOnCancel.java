/*
 * Function1 callback that disposes the held Disposable when invoked and returns a Unit value. Its
 * argument is cast to Throwable but otherwise unused.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisposeOnCancel implements Function1 {
    public final Disposable disposable;

    public DisposeOnCancel(Disposable disposable) {
        this.disposable = disposable;
    }

    public final void cancel(Throwable cause) {
        this.disposable.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        cancel((Throwable) cause);
        return Unit.a;
    }
}
