/*
 * Delays a Completable's terminal signal by running it on a Scheduler2. DelayObserver subscribes
 * to the source and, when the source completes or fails, schedules itself as a Runnable.
 * Downstream then gets onComplete after the delay, and gets onError after the delay or with zero
 * delay depending on delayError. The observer's own AtomicReference slot first holds the upstream
 * Disposable and then the scheduled task's handle, and dispose acts on whatever the slot holds.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableDelay
    extends Completable {

    public final CompletableSource source;

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler2 scheduler;

    public final boolean delayError;

    public CompletableDelay(CompletableSource source, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new DelayObserver(observer, delay, unit, scheduler, delayError));
    }

    /**
     * One object serves as the upstream observer, the downstream's Disposable and the scheduled
     * task. The error field, written in onError before scheduling and read in run, lets a single
     * Runnable deliver either signal.
     */
    public static final class DelayObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Runnable, Disposable {

        public final CompletableObserver downstream;

        public final long delay;

        public final TimeUnit unit;

        public final Scheduler2 scheduler;

        public final boolean delayError;

        public Throwable error;

        public DelayObserver(CompletableObserver actual, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
            downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.scheduler = scheduler;
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream receives this wrapper only when the upstream handle is stored, so its
            // dispose reaches the reference.
            if (DisposableRefs.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            // Stores the timer's handle in place of the upstream one through
            // DisposableRefs.replace, so a later dispose acts on the pending delivery.
            DisposableRefs.replace(this, scheduler.scheduleDirect(this, delay, unit));
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            // With delayError false the error is scheduled at 0: delay=5 seconds still gives the
            // error at once, though on the scheduler.
            DisposableRefs.replace(this, scheduler.scheduleDirect(this, delayError ? delay : 0, unit));
        }

        @Override
        public void run() {
            Throwable ex = error;
            // Clearing the field before signalling keeps no reference to the delivered throwable.
            error = null;
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            DisposableRefs.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableRefs.isDisposed(get());
        }
    }
}
