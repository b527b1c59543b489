/*
 * Completable that mirrors a source but ends it if the source has not terminated in time. One
 * AtomicBoolean decides whether the source's terminal event or the scheduled timeout task acts
 * first; whichever comes second does nothing. On timeout the task either signals a
 * TimeoutException or switches to the fallback. The source, timer and fallback handles go to one
 * CompositeDisposable that the downstream receives, so disposing downstream disposes them too.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutCompletable extends Completable {
    public final CompletableSource source;
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public final CompletableSource fallback;

    public TimeoutCompletable(CompletableSource source, long timeout, TimeUnit unit,
                               Scheduler2 scheduler, CompletableSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompositeDisposable disposables = new CompositeDisposable();
        // The composite goes downstream before anything starts, so a dispose from downstream also
        // reaches every handle added to it later.
        observer.onSubscribe(disposables);
        AtomicBoolean done = new AtomicBoolean();
        Runnable timeoutTask = new TimeoutTask(done, disposables, observer);
        // The timer is scheduled before the source is subscribed, so a source that completes at
        // once disposes the composite and the pending timeout with it. Example: timeout 5 in
        // SECONDS with a silent source and no fallback gives a TimeoutException after five
        // seconds.
        disposables.c(scheduler.schedule(timeoutTask, timeout, unit));

        CompletableSource source = this.source;
        source.subscribe(new ForwardingObserver(disposables, done, observer));
    }

    public final class TimeoutTask implements Runnable {
        public final AtomicBoolean done;
        public final CompositeDisposable disposables;
        public final CompletableObserver downstream;

        public TimeoutTask(AtomicBoolean done, CompositeDisposable disposables,
                           CompletableObserver downstream) {
            this.done = done;
            this.disposables = disposables;
            this.downstream = downstream;
        }

        @Override
        public void run() {
            // Acts only if the source has not terminated; after this the source's own events are
            // ignored.
            if (done.compareAndSet(false, true)) {
                disposables.e();
                if (fallback == null) {
                    long duration = timeout;
                    TimeUnit timeUnit = unit;
                    TimeoutException exception = new TimeoutException(TimeoutMessages.format(duration, timeUnit));
                    downstream.onError(exception);
                } else {
                    CompletableSource fallback = TimeoutCompletable.this.fallback;
                    // FallbackObserver does not check done, because it is subscribed only after
                    // the timeout has won.
                    fallback.subscribe(new FallbackObserver());
                }
            }
        }

        public final class FallbackObserver implements CompletableObserver {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.c(d);
            }

            @Override
            public void onComplete() {
                disposables.dispose();
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                disposables.dispose();
                downstream.onError(e);
            }
        }
    }

    public static final class ForwardingObserver implements CompletableObserver {
        public final CompositeDisposable disposables;
        public final AtomicBoolean done;
        public final CompletableObserver downstream;

        public ForwardingObserver(CompositeDisposable disposables, AtomicBoolean done,
                                  CompletableObserver downstream) {
            this.disposables = disposables;
            this.done = done;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.c(d);
        }

        @Override
        public void onComplete() {
            // A completion that arrives after the timeout is dropped.
            if (done.compareAndSet(false, true)) {
                disposables.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done.compareAndSet(false, true)) {
                disposables.dispose();
                downstream.onError(e);
            } else {
                // A late error goes to RxPlugins.onError rather than being lost, since downstream
                // has already terminated.
                RxPlugins.onError(e);
            }
        }
    }
}
