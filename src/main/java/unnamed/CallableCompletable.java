/*
 * Completable that never completes normally. On each subscription it calls the callable to obtain
 * an error and signals that error to the observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    public final Callable action;

    public CallableCompletable(Callable action) {
        this.action = action;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Throwable error;
        try {
            // The callable's return value is the error to emit, not a success value, and it is
            // checked for null before use.
            error = (Throwable) Preconditions2.requireNonNull(action.call(),
                    "The error returned is null");
        } catch (Throwable th) {
            error = th;
            // Fatal throwables are rethrown here. Any other throwable, including one thrown by the
            // callable itself, becomes the emitted error.
            Exceptions.throwIfFatal(error);
        }
        EmptyDisposables.error(error, observer);
    }
}
