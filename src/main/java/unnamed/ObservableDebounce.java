/*
 * Debounces an observable. Each upstream value is held for the given duration on a worker from the
 * scheduler and reaches downstream only if no newer value arrives first. DebounceObserver counts
 * values in index, and each value gets a DebounceEmitter that keeps its index and its scheduled
 * task; when the timer fires, emit delivers the value only if its index is still the latest.
 * Completion flushes the pending value at once, while an error drops it. Downstream is wrapped in
 * a SerializingObserver because values are emitted from worker tasks while terminal events come
 * from upstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDebounce extends ObservableBase {
    public final long duration;
    public final ErrorMapper scheduler;
    public final TimeUnit unit;

    public ObservableDebounce(ObservableSource observableSource, long j, TimeUnit timeUnit, ErrorMapper errorMapper) {
        super(observableSource);
        this.duration = j;
        this.unit = timeUnit;
        this.scheduler = errorMapper;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        this.source.subscribe(new DebounceObserver(new SerializingObserver(observer), this.duration, this.unit, this.scheduler.createWorker()));
    }

    /**
     * Holds one pending value; the AtomicReference keeps the disposable of its scheduled task so
     * that dispose can cancel the timer.
     */
    public static final class DebounceEmitter extends AtomicReference implements Runnable, Disposable {
        public final AtomicBoolean fired = new AtomicBoolean();
        public final long index;
        public final DebounceObserver parent;
        public final Object value;

        public DebounceEmitter(Object obj, long j, DebounceObserver debounceObserver) {
            this.value = obj;
            this.index = j;
            this.parent = debounceObserver;
        }

        public void setResource(Disposable disposable) {
            DisposableStates.replace(this, disposable);
        }

        @Override
        public void dispose() {
            DisposableStates.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableStates.DISPOSED;
        }

        @Override
        public void run() {
            // fired makes run deliver at most once, whether it is called by the worker timer or
            // directly from onComplete.
            if (this.fired.compareAndSet(false, true)) {
                this.parent.emit(this.index, this.value, this);
            }
        }
    }

    public static final class DebounceObserver implements StreamObserver, Disposable {
        public final long duration;
        public Disposable debounceEmitter;
        public boolean done;
        public volatile long index;
        public final StreamObserver observer;
        public final TimeUnit unit;
        public Disposable upstream;
        public final ErrorMapper.Worker worker;

        public DebounceObserver(StreamObserver observer, long j, TimeUnit timeUnit, ErrorMapper.Worker worker) {
            this.observer = observer;
            this.duration = j;
            this.unit = timeUnit;
            this.worker = worker;
        }

        public void emit(long j, Object obj, DebounceEmitter debounceEmitter) {
            // Stale emitters are ignored. Example: with values a then b, index becomes 2, so an
            // emitter for a that fires late carries 1 and emits nothing.
            if (j == this.index) {
                this.observer.onNext(obj);
                debounceEmitter.dispose();
            }
        }

        @Override
        public void dispose() {
            // Cancels both upstream and the worker; isDisposed reports the worker's state.
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Cancels the pending timer and then runs the emitter directly, so the last value
            // reaches downstream before onComplete instead of being lost; the fired flag stops a
            // second emission if the timer already ran.
            Disposable disposable = this.debounceEmitter;
            if (disposable != null) {
                disposable.dispose();
            }
            DebounceEmitter debounceEmitter = (DebounceEmitter) disposable;
            if (debounceEmitter != null) {
                debounceEmitter.run();
            }
            this.observer.onComplete();
            this.worker.dispose();
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            // On error the pending value is dropped, not flushed.
            Disposable disposable = this.debounceEmitter;
            if (disposable != null) {
                disposable.dispose();
            }
            this.done = true;
            this.observer.onError(th);
            this.worker.dispose();
        }

        @Override
        public void onNext(Object obj) {
            if (this.done) {
                return;
            }
            // Each value gets the next index, the previous timer is cancelled, and a new emitter
            // is scheduled to run after duration in unit.
            long j = this.index + 1;
            this.index = j;
            Disposable disposable = this.debounceEmitter;
            if (disposable != null) {
                disposable.dispose();
            }
            DebounceEmitter debounceEmitter = new DebounceEmitter(obj, j, this);
            this.debounceEmitter = debounceEmitter;
            debounceEmitter.setResource(this.worker.schedule(debounceEmitter, this.duration, this.unit));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableStates.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.observer.onSubscribe(this);
            }
        }
    }
}
