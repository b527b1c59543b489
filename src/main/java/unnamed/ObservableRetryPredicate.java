/*
 * Resubscribes to an upstream Observable after errors while a retry count remains and a predicate
 * accepts the error. subscribeActual gives the downstream one SequentialDisposable for the whole
 * retry sequence, and RetryPredicateObserver then makes the first subscription. Items and
 * completion pass straight through. Each error either ends the stream downstream or leads to
 * another subscription through resubscribe.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate extends AbstractObservableWithUpstream {
    public final Predicate predicate;
    public final long times;

    public ObservableRetryPredicate(Observable source, long times, Predicate predicate) {
        super(source);
        this.predicate = predicate;
        this.times = times;
    }

    @Override
    public void subscribeActual(Observer observer) {

        SequentialDisposable sd = new SequentialDisposable();
        observer.onSubscribe(sd);

        RetryPredicateObserver parent = new RetryPredicateObserver(observer, times, predicate, sd, source);
        parent.resubscribe();
    }

    public static final class RetryPredicateObserver extends AtomicInteger implements Observer {
        public final Observer downstream;
        public final SequentialDisposable upstream;
        public final ObservableSource source;
        public final Predicate predicate;
        /**
         * A plain field that is read and decremented only in onError, which RxJava calls serially.
         */
        public long remaining;

        public RetryPredicateObserver(Observer actual, long count, Predicate predicate,
                                      SequentialDisposable sd, ObservableSource source) {
            this.downstream = actual;
            this.upstream = sd;
            this.source = source;
            this.predicate = predicate;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream.a(d);
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            // A count of Long.MAX_VALUE is never decremented, so it retries without limit.
            // Otherwise the check uses the value before the decrement. With times 2, the first two
            // errors may retry and the third goes downstream.
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r == 0) {
                downstream.onError(e);
                return;
            }

            boolean b;

            try {
                // If the predicate throws, downstream receives a CompositeException that holds
                // both the original error and the predicate's failure.
                b = predicate.test(e);
            } catch (Throwable ex2) {
                Exceptions.b(ex2);
                downstream.onError(new CompositeException(e, ex2));
                return;
            }

            if (!b) {
                downstream.onError(e);
                return;
            }

            resubscribe();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * The AtomicInteger works as a work-in-progress counter. Only the call that raises it from
         * 0 runs the loop. A resubscribe requested during a synchronous subscribe raises the
         * counter, so the loop runs again instead of recursing. The loop ends when every request
         * has been consumed or the shared disposable is disposed.
         */
        public void resubscribe() {
            if (getAndIncrement() == 0) {
                int c = 1;
                for (; ; ) {
                    if (upstream.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    c = addAndGet(-c);
                    if (c == 0) {
                        break;
                    }
                }
            }
        }
    }
}
