/*
 * Coroutine cancel handler that disposes the wrapped DisposableHolder whenever it is invoked,
 * ignoring the cause. toString includes the holder for debugging output.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;

public final class DisposeOnCancel implements CancelHandler {
    public final DisposableHolder disposable;

    public DisposeOnCancel(DisposableHolder disposable) {
        this.disposable = disposable;
    }

    @Override
    public void invoke(Throwable th) {
        this.disposable.dispose();
    }

    @Override
    public String toString() {
        return "DisposeOnCancel[" + disposable + "]";
    }
}
