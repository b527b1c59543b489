/*
 * Delays every signal from a source observable by a fixed time on a scheduler worker. Each
 * subscription gets its own worker, and the inner observer schedules each item and the completion
 * after the delay. An error waits for the delay only when delayError is set and is otherwise
 * scheduled at once. The completion and error tasks dispose the worker after signalling, and
 * disposing the observer disposes both upstream and worker.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class ObservableDelay extends BaseObservable {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler2 worker;
    public final boolean delayError;

    public ObservableDelay(ObservableSource source, long delay, TimeUnit unit, Scheduler2 worker, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer observer) {
        Observer downstream = this.delayError ? observer : new SerializingObserver(observer);
        Scheduler2.Worker schedulerWorker = this.worker.createWorker();
        this.source.subscribe(new DelayObserver(downstream, this.delay, this.unit, schedulerWorker, this.delayError));
    }

    public static final class DelayObserver implements Observer, Disposable {
        public Disposable upstream;
        public final Observer downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler2.Worker worker;
        public final boolean delayError;

        public DelayObserver(Observer downstream, long delay, TimeUnit unit, Scheduler2.Worker worker, boolean delayError) {
            this.downstream = downstream;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        /**
         * Cancels the upstream first, then the worker; isDisposed reports only the worker's state,
         * which the terminal tasks also dispose.
         */
        @Override
        public void dispose() {
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }

        @Override
        public void onComplete() {
            this.worker.schedule(new OnCompleteTask(), this.delay, this.unit);
        }

        @Override
        public void onError(Throwable throwable) {
            // With delayError false the error is scheduled at zero delay, so it may reach the
            // downstream before items that were scheduled earlier with the full delay.
            this.worker.schedule(new OnErrorTask(throwable), this.delayError ? this.delay : 0L, this.unit);
        }

        @Override
        public void onNext(Object item) {
            this.worker.schedule(new OnNextTask(item), this.delay, this.unit);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored, and this observer handed downstream, only when validation
            // accepts the new disposable against the current one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public void run() {
                // The finally block disposes the worker even if the downstream throws, which ends
                // scheduling for this subscription after the terminal signal.
                try {
                    DelayObserver.this.downstream.onComplete();
                } finally {
                    DelayObserver.this.worker.dispose();
                }
            }
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;

            public OnErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public void run() {
                try {
                    DelayObserver.this.downstream.onError(this.error);
                } finally {
                    DelayObserver.this.worker.dispose();
                }
            }
        }

        public final class OnNextTask implements Runnable {
            public final Object item;

            public OnNextTask(Object item) {
                this.item = item;
            }

            @Override
            public void run() {
                // Items are not followed by disposal, so the worker stays live for later signals.
                DelayObserver.this.downstream.onNext(this.item);
            }
        }
    }
}
