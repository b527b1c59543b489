/*
 * Maps every upstream item to a SingleSource, runs those singles concurrently and forwards their
 * success values downstream in the order they finish. The observer's own AtomicInteger value
 * counts pending drain requests, so only one thread emits at a time. The active counter tracks the
 * upstream plus every unfinished single, and the stream terminates once it reaches zero and no
 * queued values remain. With delayErrors false the first error disposes everything and is emitted
 * at once; otherwise errors are collected and reported after all sources end.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingleObservable extends BaseObservable {
    public final boolean delayErrors;
    public final Function mapper;

    /**
     * This observer is also the Disposable handed downstream, so disposing it cancels the upstream
     * and all inner singles together.
     */
    public static final class FlatMapSingleObserver extends AtomicInteger implements Observer, Disposable {
        public final AtomicInteger active;
        public volatile boolean cancelled;
        public final boolean delayErrors;
        public final Observer downstream;
        public final ErrorCollector errors;
        public final Function mapper;
        public Disposable upstream;
        public final CompositeDisposable disposables = new CompositeDisposable();
        public final AtomicReference queue = new AtomicReference();

        /**
         * Per-single observer that keeps its own subscription in its AtomicReference through
         * DisposableHelper and reports results back to the enclosing observer.
         */
        public final class InnerObserver extends AtomicReference implements SingleEmitter, Disposable {
            public InnerObserver() {
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed((Disposable) get());
            }

            @Override
            public void onError(Throwable th) {
                FlatMapSingleObserver.this.innerError(this, th);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper.setOnce(this, disposable);
            }

            @Override
            public void onSuccess(Object obj) {
                FlatMapSingleObserver.this.innerSuccess(this, obj);
            }
        }

        public FlatMapSingleObserver(Observer observer, Function function, boolean z) {
            this.downstream = observer;
            this.mapper = function;
            this.delayErrors = z;
            this.errors = new ErrorCollector();
            // Starts at 1 to stand for the still-running upstream, so completion cannot be
            // reported while items may still arrive.
            this.active = new AtomicInteger(1);
        }

        /**
         * The queue is created lazily, so it may still be null here.
         */
        public void clearQueue() {
            SpscQueue spscQueue = (SpscQueue) this.queue.get();
            if (spscQueue != null) {
                spscQueue.clear();
            }
        }

        /**
         * Only the caller that moves the counter from 0 enters the loop; other callers only raise
         * the count, which makes the running loop repeat.
         */
        public void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            Observer observer = this.downstream;
            AtomicInteger activeCount = this.active;
            AtomicReference queueRef = this.queue;
            int missed = 1;
            while (!this.cancelled) {
                // Without delayErrors a collected error wins over queued values, which are
                // discarded.
                if (!this.delayErrors && (Throwable) this.errors.get() != null) {
                    Throwable error = this.errors.terminate();
                    clearQueue();
                    observer.onError(error);
                    return;
                }
                boolean done = activeCount.get() == 0;
                SpscQueue spscQueue = (SpscQueue) queueRef.get();
                Object value;
                if (spscQueue != null) {
                    value = spscQueue.poll();
                } else {
                    value = null;
                }
                boolean empty = value == null;
                // Termination needs both conditions; e.g. active at 0 with one value still queued
                // emits that value first and terminates on the next pass.
                if (done && empty) {
                    Throwable error = this.errors.terminate();
                    if (error != null) {
                        observer.onError(error);
                        return;
                    }
                    observer.onComplete();
                    return;
                }
                // Releases the drain requests handled so far; e.g. missed 1 while another thread
                // raised the counter to 2 leaves 1, so the loop runs again instead of exiting.
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                observer.onNext(value);
            }
            // Reached only after cancellation; queued values are dropped.
            clearQueue();
        }

        /**
         * Lazy creation by compare-and-set: if two threads race, the loser retries and returns the
         * queue the winner installed.
         */
        public SpscQueue getOrCreateQueue() {
            SpscQueue spscQueue;
            do {
                SpscQueue spscQueue2 = (SpscQueue) this.queue.get();
                if (spscQueue2 != null) {
                    return spscQueue2;
                }
                spscQueue = new SpscQueue(Observable.bufferSize());
            } while (!this.queue.compareAndSet(null, spscQueue));
            return spscQueue;
        }

        @Override
        public void dispose() {
            // The flag is set first so a running drain loop stops emitting.
            this.cancelled = true;
            this.upstream.dispose();
            this.disposables.dispose();
        }

        public void innerError(FlatMapSingleObserver.InnerObserver innerObserver, Throwable th) {
            this.disposables.b(innerObserver);
            // An error the collector does not accept goes to the global RxPlugins handler instead
            // of downstream.
            if (!this.errors.addThrowable(th)) {
                RxPlugins.onError(th);
                return;
            }
            // Without delayErrors the failure of one single cancels the upstream and every other
            // single.
            if (!this.delayErrors) {
                this.upstream.dispose();
                this.disposables.dispose();
            }
            this.active.decrementAndGet();
            drain();
        }

        public void innerSuccess(FlatMapSingleObserver.InnerObserver innerObserver, Object obj) {
            this.disposables.b(innerObserver);
            // Fast path: when no drain is running, the value is emitted directly without queuing,
            // and this thread checks for termination itself.
            if (get() == 0 && compareAndSet(0, 1)) {
                this.downstream.onNext(obj);
                boolean z = this.active.decrementAndGet() == 0;
                SpscQueue spscQueue = (SpscQueue) this.queue.get();
                if (z && (spscQueue == null || spscQueue.isEmpty())) {
                    Throwable throwableB = this.errors.terminate();
                    if (throwableB != null) {
                        this.downstream.onError(throwableB);
                        return;
                    } else {
                        this.downstream.onComplete();
                        return;
                    }
                }
                // A non-zero result means other threads signaled work while this value was being
                // emitted, so the loop takes over.
                if (decrementAndGet() == 0) {
                    return;
                }
                drainLoop();
                return;
            }
            SpscQueue orCreateQueue = getOrCreateQueue();
            // The lock serializes offers from singles that finish on different threads.
            synchronized (orCreateQueue) {
                orCreateQueue.offer(obj);
            }
            // active is lowered only after the offer, so a drain that sees zero also sees this
            // value in the queue.
            this.active.decrementAndGet();
            if (getAndIncrement() != 0) {
                return;
            }
            drainLoop();
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void onComplete() {
            // The upstream is done but singles may still be running, so only the upstream's share
            // of active is released.
            this.active.decrementAndGet();
            drain();
        }

        @Override
        public void onError(Throwable th) {
            this.active.decrementAndGet();
            if (!this.errors.addThrowable(th)) {
                RxPlugins.onError(th);
                return;
            }
            // The upstream has already terminated, so only the inner singles are disposed.
            if (!this.delayErrors) {
                this.disposables.dispose();
            }
            drain();
        }

        @Override
        public void onNext(Object obj) {
            SingleSource singleSource;
            try {
                // A null from the mapper becomes a NullPointerException; any failure cancels the
                // upstream and goes through onError.
                singleSource = (SingleSource) Preconditions2.requireNonNull(this.mapper.apply(obj), "The mapper returned a null SingleSource");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.dispose();
                onError(th);
                singleSource = null;
            }
            if (singleSource == null) {
                return;
            }
            // active is raised before subscribing, so a single that succeeds synchronously cannot
            // drive it to zero early.
            this.active.getAndIncrement();
            InnerObserver innerObserver = new InnerObserver();
            // If cancelled, or if disposables.c rejects the observer, the single is never
            // subscribed.
            if (this.cancelled || !this.disposables.c(innerObserver)) {
                return;
            }
            singleSource.subscribe(innerObserver);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate accepts only the first upstream, and this observer is then passed
            // downstream as its Disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public FlatMapSingleObservable(ObservableSource observableSource, Function function, boolean z) {
        super(observableSource);
        this.mapper = function;
        this.delayErrors = z;
    }

    @Override
    public void subscribeActual(Observer observer) {
        // Each subscription gets a fresh observer, so no state is shared between subscribers.
        this.source.subscribe(new FlatMapSingleObserver(observer, this.mapper, this.delayErrors));
    }
}
