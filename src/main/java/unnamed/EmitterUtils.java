/*
 * Sends a signal to an RxJava ObservableEmitter only while it is not disposed, and returns whether
 * the signal was sent.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public abstract class EmitterUtils {
    public static final boolean nextIfActive(ObservableEmitter emitter, Object obj) {
        // The getClass calls throw NullPointerException on a null argument before anything is
        // emitted.
        emitter.getClass();
        obj.getClass();
        boolean z = !emitter.isDisposed();
        if (z) {
            emitter.onNext(obj);
        }
        return z;
    }

    public static final boolean completeIfActive(ObservableEmitter emitter) {
        emitter.getClass();
        boolean z = !emitter.isDisposed();
        if (z) {
            emitter.onComplete();
        }
        return z;
    }

    public static final boolean errorIfActive(ObservableEmitter emitter, Throwable th) {
        emitter.getClass();
        th.getClass();
        boolean z = !emitter.isDisposed();
        if (z) {
            emitter.onError(th);
        }
        return z;
    }
}
