/*
 * Resubscribes to the upstream after errors for as long as a RetryPredicate allows it.
 * subscribeActual gives the downstream a SubscriptionArbiter, then RetrySubscriber.drain
 * subscribes to the source. Each upstream subscription is set into the arbiter, and items are
 * counted and passed on. onError asks the predicate, with the running retry count, whether to
 * drain again. The AtomicInteger base counts pending work, so a retry requested during a pass runs
 * as another loop turn instead of a nested call.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public final class CombinedFlowable
extends UpstreamFlowable {
    public final RetryPredicate predicate;

    public CombinedFlowable(Flowable flowable, RetryPredicate retryPredicate) {
        super(flowable);
        this.predicate = retryPredicate;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        SubscriptionArbiter sa2 = new SubscriptionArbiter(false);
        // The downstream gets the arbiter before any upstream is subscribed, so it can request or
        // cancel through it from the start.
        subscriber.onSubscribe(sa2);
        RetrySubscriber rs = new RetrySubscriber(subscriber, this.predicate, sa2, this.source);
        rs.drain();
    }

    public static final class RetrySubscriber
    extends AtomicInteger
    implements FlowSubscriber {
        /**
         * Number of errors seen so far; it is never reset, so the predicate sees a running total
         * across all resubscriptions.
         */
        public int retries;
        /**
         * Items delivered since the last hand-off to the arbiter.
         */
        public long produced;
        public final Subscriber downstream;
        public final SubscriptionArbiter arbiter;
        public final Scheduler source;
        public final RetryPredicate retryPredicate;

        public RetrySubscriber(Subscriber downstream, RetryPredicate retryPredicate, SubscriptionArbiter sa2, Scheduler source) {
            this.downstream = downstream;
            this.arbiter = sa2;
            this.source = source;
            this.retryPredicate = retryPredicate;
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            this.arbiter.setSubscription(s);
        }

        @Override
        public void onNext(Object t2) {
            ++this.produced;
            this.downstream.onNext(t2);
        }

        @Override
        public void onError(Throwable t2) {
            boolean b;
            try {
                // retries is incremented before the test, so the first error is tested with 1 and
                // the third with 3.
                b = this.retryPredicate.test(++this.retries, t2);
            }
            catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If the predicate itself throws, the original error and the predicate's error go
                // downstream together and no retry happens.
                this.downstream.onError(new CompositeException(t2, ex));
                return;
            }
            if (!b) {
                this.downstream.onError(t2);
                return;
            }
            // Retry: drain subscribes to the source again.
            this.drain();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        public void drain() {
            // Only the call that moves the counter from 0 runs the loop; any other call just adds
            // work for that running loop.
            if (this.getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            while (true) {
                // Stops resubscribing once the downstream has cancelled through the arbiter.
                if (this.arbiter.isCancelled()) {
                    return;
                }
                // Passes the count of items delivered since the last resubscribe to the arbiter
                // and resets it, so each item is reported once. Example: three onNext calls and
                // then an error give produced 3; that 3 is handed over once and produced goes back
                // to 0.
                long p = this.produced;
                if (p != 0) {
                    this.produced = 0;
                    this.arbiter.produced(p);
                }
                this.source.subscribe(this);
                // Subtracts the work handled in this pass. A nonzero result means more drain calls
                // arrived meanwhile, so the loop subscribes again.
                if ((missed = this.addAndGet(-missed)) == 0) break;
            }
        }
    }

}
