/*
 * A Single that runs its Callable synchronously on the subscribing thread and delivers either the
 * returned value or the thrown failure to the observer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

public final class SingleFromCallable extends Single {
    public final Callable callable;

    public SingleFromCallable(Callable callable) {
        this.callable = callable;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleResultObserver observer) {
        Disposable disposable = DisposableFactory.empty();
        // The observer gets the disposable before the call; if it disposes during onSubscribe, the
        // callable never runs.
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            // A null return becomes an exception here and is reported as an error, not a success.
            value = Preconditions2.requireNonNull(this.callable.call(), "The callable returned a null value");
        } catch (Throwable th) {
            // Fatal errors are rethrown; other errors go to the observer, or to the global
            // RxPlugins handler if it has already disposed, so they are not dropped.
            FatalErrors.throwIfFatal(th);
            if (disposable.isDisposed()) {
                RxPlugins.onError(th);
            } else {
                observer.onError(th);
            }
            return;
        }
        // Disposal while the callable ran suppresses onSuccess, and the value is discarded.
        if (disposable.isDisposed()) {
            return;
        }
        observer.onSuccess(value);
    }
}
