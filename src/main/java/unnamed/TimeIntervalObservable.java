/*
 * Wraps each upstream item with the time elapsed since the previous item, or since subscription
 * for the first one, measured by the given scheduler in the given unit. Each subscription gets its
 * own TimeIntervalObserver holding the last timestamp, and completion, errors and disposal pass
 * straight through.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalObservable extends BaseObservable {
    public final Scheduler2 scheduler;
    public final TimeUnit unit;

    public TimeIntervalObservable(ObservableSource source, TimeUnit unit, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        this.source.subscribe(new TimeIntervalObserver(observer, this.unit, this.scheduler));
    }

    public static final class TimeIntervalObserver implements ValueObserver, Disposable {
        public final ValueObserver downstream;
        /**
         * Timestamp of the previous item or of subscription, set in onSubscribe before any onNext
         * can run.
         */
        public long lastTime;
        public final Scheduler2 scheduler;
        public Disposable upstream;
        public final TimeUnit unit;

        public TimeIntervalObserver(ValueObserver downstream, TimeUnit unit, Scheduler2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(Object t) {
            // For example, subscribing at 100 ms and receiving items at 150 and 400 ms gives
            // intervals of 50 and 250.
            long now = this.scheduler.now(this.unit);
            long last = this.lastTime;
            this.lastTime = now;
            this.downstream.onNext(new TimedValue(t, now - last, this.unit));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Accepts the first upstream only, and the start time is taken before the downstream
            // learns of the subscription, so the first interval is measured from here.
            if (DisposableChecks.validate(this.upstream, d)) {
                this.upstream = d;
                this.lastTime = this.scheduler.now(this.unit);
                this.downstream.onSubscribe((Disposable)this);
            }

        }
    }
}
