/*
 * Flowable operator that passes each upstream item downstream only while downstream has requested
 * demand outstanding, and hands items that arrive without demand to a consumer instead. That
 * consumer is the operator itself, whose accept does nothing, so those items go nowhere. The
 * subscriber is an AtomicLong whose value is the outstanding downstream demand: request adds to it
 * and each forwarded item subtracts one. Upstream itself is asked for an unbounded amount at
 * subscription.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;

public final class FlowableDoOnNext extends AbstractFlowable implements Consumer {
    /**
     * Points at this instance, so items without demand end in the empty accept below.
     */
    public final Consumer onNext = this;

    public FlowableDoOnNext(Flowable flowable) {
        super(flowable);
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new DoOnNextSubscriber(subscriber, this.onNext));
    }

    @Override
    public void accept(Object obj) {
    }

    public static final class DoOnNextSubscriber extends AtomicLong implements FlowSubscriber, Subscription2 {
        public boolean done;
        public final Subscriber downstream;
        public final Consumer onNextAction;
        public Subscription2 upstream;

        public DoOnNextSubscriber(Subscriber subscriber, Consumer consumer) {
            this.downstream = subscriber;
            this.onNextAction = consumer;
        }

        @Override
        public void onSubscribe(Subscription2 c) {
            if (SubscriptionHelper.validate(this.upstream, c)) {
                this.upstream = c;
                this.downstream.onSubscribe(this);
                // Upstream is never throttled; the per-item demand check in onNext decides whether
                // an item is forwarded or diverted.
                c.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object obj) {
            if (this.done) {
                return;
            }
            if (get() != 0) {
                this.downstream.onNext(obj);
                // Forwarding uses up one unit of demand; example: after request(2), two items are
                // forwarded and a third goes to the consumer.
                RequestCounter.produced(this, 1L);
                return;
            }
            // No outstanding demand: hand the item to the consumer instead
            try {
                this.onNextAction.accept(obj);
            } catch (Throwable th) {
                // Fatal throwables are rethrown. Otherwise upstream is cancelled before the error
                // is signalled, and onError sets done so later items and terminal signals are
                // ignored.
                Exceptions.throwIfFatal(th);
                cancel();
                onError(th);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // A second terminal error cannot go downstream, so it is routed to the global
                // undeliverable-error hook instead of being dropped.
                RxPlugins.onErrorUndeliverable(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Only amounts that pass validate are added to the demand counter.
            if (SubscriptionHelper.validate(n)) {
                RequestCounter.add(this, n);
            }
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }
}
