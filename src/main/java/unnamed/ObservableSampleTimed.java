/*
 * Periodic sampling operator for observables. On each period tick it emits the latest upstream
 * value seen since the previous tick, if there is one, and drops the values before it. Subscribing
 * wraps the downstream observer in a SerializedObserver and picks one of two observers according
 * to emitLast. Both extend SampleMainObserver, which stores the latest value in itself as an
 * AtomicReference and schedules itself as the periodic Runnable once subscribed. They differ only
 * on completion: one completes at once, while the other first flushes a pending value.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSampleTimed extends BaseObservable {

    public final long period;

    public final TimeUnit unit;

    public final Scheduler2 scheduler;

    public final boolean emitLast;

    public ObservableSampleTimed(ObservableSource source, long period, TimeUnit unit, Scheduler2 scheduler, boolean emitLast) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer obs) {
        // Ticks run on the scheduler while onNext and onComplete come from upstream, so the
        // downstream calls from both sources are routed through this wrapper.
        SerializedObserver serial = new SerializedObserver(obs);
        if (emitLast) {
            SourceObservable.subscribe(new SampleEmitLastObserver(serial, period, unit, scheduler));
        } else {
            SourceObservable.subscribe(new SampleNoLastObserver(serial, period, unit, scheduler));
        }
    }

    /**
     * The observer itself is the AtomicReference slot that holds the latest unsampled value. Null
     * means nothing new has arrived since the last emission.
     */
    public abstract static class SampleMainObserver extends AtomicReference implements Observer, Disposable,
            Runnable {

        public final Observer downstream;
        public final long period;
        public final TimeUnit unit;
        public final Scheduler2 scheduler;

        public final AtomicReference<Disposable> timer = new AtomicReference<Disposable>();

        public Disposable upstream;
        public SampleMainObserver(Observer actual, long period, TimeUnit unit, Scheduler2 scheduler) {
            this.downstream = actual;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
                // The timer starts only after downstream has received onSubscribe. The first tick
                // comes one full period later, not at once: with a period of 100 ms, ticks fall at
                // 100, 200 and 300 ms.
                Disposable task = scheduler.schedulePeriodically(this, period, period, unit);
                DisposableHelper.replace(timer, task);
            }
        }

        @Override
        public void onNext(Object t) {
            // Each value only overwrites the slot. For example, values a, b and c arriving within
            // one period give only c at the next tick.
            lazySet(t);
        }


        @Override
        public void onError(Throwable t) {
            // An error cancels the timer and is forwarded at once, dropping any value still
            // waiting in the slot.
            cancelTimer();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            cancelTimer();
            completeMain();
        }

        public void cancelTimer() {
            DisposableHelper.dispose(timer);
        }

        public abstract void completeMain();

        public void dispose() {
            cancelTimer();
            upstream.dispose();
        }

        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        public void emitValue() {
            // getAndSet(null) takes the value and empties the slot in one atomic step. A stored
            // value is therefore emitted at most once, even when a tick and completion race.
            Object value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }

    }

    public static final class SampleNoLastObserver extends SampleMainObserver {

        public SampleNoLastObserver(Observer actual, long period, TimeUnit unit, Scheduler2 scheduler) {
            super(actual, period, unit, scheduler);
        }

        @Override
        public void completeMain() {
            downstream.onComplete();
        }

        @Override
        public void run() {
            emitValue();
        }
    }

    public static final class SampleEmitLastObserver extends SampleMainObserver {

        /**
         * wip starts at 1 to stand for the live upstream, and a running tick raises it to 2.
         * Whichever of the tick or completion brings it to 0 sends onComplete.
         */
        public final AtomicInteger wip = new AtomicInteger(1);

        public SampleEmitLastObserver(Observer actual, long period, TimeUnit unit, Scheduler2 scheduler) {
            super(actual, period, unit, scheduler);
        }

        @Override
        public void completeMain() {
            // Flushes the last pending value before deciding whether to complete.
            emitValue();
            if (wip.decrementAndGet() == 0) {
                downstream.onComplete();
            }
        }

        @Override
        public void run() {
            // A tick emits only when it moves wip from 1 to 2. If completion has already run, wip
            // was 0, so the tick raises it only to 1 and emits nothing. If completion runs during
            // a tick, completion lowers wip to 1 and the tick's decrement reaches 0 and completes.
            if (wip.incrementAndGet() == 2) {
                emitValue();
                if (wip.decrementAndGet() == 0) {
                    downstream.onComplete();
                }
            }
        }
    }
}
