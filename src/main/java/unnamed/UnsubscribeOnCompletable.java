/*
 * Completable that moves disposal of its source onto a scheduler. Each subscriber is wrapped in an
 * observer that passes events downstream. dispose marks the wrapper disposed and schedules the
 * upstream dispose through run.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

public final class UnsubscribeOnCompletable extends Completable {
    public final CompletableSource source;
    public final Scheduler2 scheduler;

    public UnsubscribeOnCompletable(CompletableSource source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver downstream) {
        this.source.subscribe(new UnsubscribeObserver(downstream, this.scheduler));
    }

    public static final class UnsubscribeObserver
            implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;
        public final Scheduler2 scheduler;

        /**
         * Set in onSubscribe and read by run on the scheduler thread.
         */
        public Disposable upstream;

        /**
         * Volatile, so terminal events on the source thread see a dispose made on another thread.
         */
        public volatile boolean disposed;

        public UnsubscribeObserver(CompletableObserver downstream, Scheduler2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only an upstream that passes validate is stored and announced downstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // Downstream receives this wrapper, so its dispose goes through the scheduler.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            // After disposal, errors go to RxPlugins.onError instead of downstream, and
            // completions are dropped.
            if (disposed) {
                RxPlugins.onError(e);
                return;
            }

            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            disposed = true;
            // the upstream is disposed on the scheduler via run()
            scheduler.scheduleDirect(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * Runs on the scheduler, and replacing upstream with DISPOSED marks it as released.
         */
        @Override
        public void run() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

    }
}
