/*
 * Extends Emitter with hooks to attach a Cancellable or Disposable, a boolean-returning error
 * report and a disposed check.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CompletableEmitter2 extends Emitter {
    void setCancellation(Cancellable cancelable);
    boolean tryOnError(Throwable throwable);
    void setDisposable(Disposable disposable);
    boolean isDisposed();
}
