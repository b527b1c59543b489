/*
 * Resubscribes to a source after an error while retries remain and predicate accepts the error.
 * subscribeActual hands one nmm to the downstream subscriber up front, then starts a
 * RetrySubscriber, which passes every new upstream subscription to that same object through g.
 * Items counted in an attempt go to arbiter.f before the next attempt begins.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class RetryWhileFlowable extends dh0 {

    public final lii predicate;
    public final long maxRetries;

    public RetryWhileFlowable(Flowable source, long maxRetries, lii predicate) {
        super(source);
        this.predicate = predicate;
        this.maxRetries = maxRetries;
    }

    @Override
    public void subscribeActual(Subscriber s) {
        nmm sa = new nmm(false);
        s.onSubscribe(sa);

        RetrySubscriber rs = new RetrySubscriber(s, maxRetries, predicate, sa, b);
        rs.drain();
    }

    public static final class RetrySubscriber extends AtomicInteger implements v0b {
        public final nmm arbiter;
        public final Subscriber downstream;
        public final fui source;
        public final lii predicate;
        public long remaining;
        public long produced;

        public RetrySubscriber(Subscriber actual, long maxRetries, lii predicate, nmm arbiter,
                        fui source) {
            this.downstream = actual;
            this.arbiter = arbiter;
            this.source = source;
            this.predicate = predicate;
            this.remaining = maxRetries;
        }

        @Override
        public void onNext(Object t) {
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Long.MAX_VALUE means unlimited and is never decremented. Otherwise, take maxRetries
            // 2: the first and second errors find r = 2 and r = 1 and retry, and the third finds r
            // = 0 and is forwarded.
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r != 0) {
                boolean b;
                try {
                    // If the predicate throws, the stream ends with an at5 built from both the
                    // original error and the predicate's error.
                    b = predicate.test(t);
                } catch (Throwable exc) {
                    ty9.b(exc);
                    downstream.onError(new at5(t, exc));
                    return;
                }
                if (!b) {
                    downstream.onError(t);
                    return;
                }

                drain();
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(mmm s) {
            arbiter.g(s);
        }

        public void drain() {
            // Only the caller that moves the counter off zero runs the loop, and other callers
            // just increment it. The loop repeats until every request is consumed, so a
            // resubscription never runs nested inside onError.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    if (arbiter.c()) {
                        return;
                    }

                    long p = produced;
                    if (p != 0L) {
                        produced = 0L;
                        arbiter.f(p);
                    }

                    source.a(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }
    }
}
