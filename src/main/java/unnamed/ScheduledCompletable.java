/*
 * Moves the delivery of a Completable's terminal signal onto work scheduled by the handler.
 * ScheduledObserver subscribes to the source and passes itself downstream as the Disposable. On
 * error or completion it hands itself to handler.schedule as a Runnable, and run then replays the
 * saved error or the completion to the downstream observer. The Disposable returned by schedule
 * goes into the same atomic reference through DisposableHelper.replace, and dispose acts on that
 * reference.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays the terminal signal of the source to the downstream observer
 * through the work handed to the handler.
 */
public final class ScheduledCompletable extends Completable {

    public final CompletableSource source;

    public final ErrorMapper handler;

    public ScheduledCompletable(CompletableSource source, ErrorMapper handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new ScheduledObserver(observer, handler));
    }

    public static final class ScheduledObserver extends AtomicReference<Disposable>
    implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;

        public final ErrorMapper handler;

        public Throwable error;

        public ScheduledObserver(CompletableObserver downstream, ErrorMapper handler) {
            this.downstream = downstream;
            this.handler = handler;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // The error is stored before scheduling so that run can tell a failure from a
            // completion.
            error = throwable;

            DisposableHelper.replace(this, handler.schedule(this));
        }

        @Override
        public void onComplete() {
            DisposableHelper.replace(this, handler.schedule(this));
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                // The field is cleared before delivery, so the observer no longer holds the error
                // once it has been passed downstream.
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
