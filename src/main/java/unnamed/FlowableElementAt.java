/*
 * Reactive operator that emits only the element at a zero-based index of its source Flowable. The
 * subscriber counts upstream items, then completes with the matching one and cancels upstream. If
 * the source ends first, it emits the default value. If there is no default, it signals
 * NoSuchElementException when throwIfEmpty is set and otherwise just completes. It requests
 * everything from upstream at once because it discards the unwanted items itself.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;

public final class FlowableElementAt extends UpstreamFlowable {

    public final long index;
    public final Object defaultValue;
    public final boolean throwIfEmpty;

    public static final class ElementAtSubscriber extends ScalarResultSubscription implements UpstreamSubscriber {

        public UpstreamSubscription upstream;
        /**
         * Number of items seen so far. It is compared with index before it is incremented, so
         * index 0 matches the first item.
         */
        public long count;
        /**
         * Set once a terminal outcome is chosen. Later items are then ignored, and later errors go
         * to RxPlugins.
         */
        public boolean done;
        public final long index;
        public final Object defaultValue;
        public final boolean throwIfEmpty;

        public ElementAtSubscriber(Subscriber subscriber, long index, Object defaultValue, boolean throwIfEmpty) {
            super(subscriber);
            this.index = index;
            this.defaultValue = defaultValue;
            this.throwIfEmpty = throwIfEmpty;
        }

        public void cancel() {
            super.cancel();
            this.upstream.cancel();
        }

        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Object t = this.defaultValue;
                if (t == null) {
                    if (this.throwIfEmpty) {
                        this.downstream.onError(new NoSuchElementException());
                        return;
                    }
                    this.downstream.onComplete();
                } else {
                    // complete delivers the default value as the single result.
                    complete(t);
                }
            }
        }

        public void onError(Throwable th) {
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        public void onNext(Object t) {
            if (!this.done) {
                long j = this.count;
                // Example: with index 2, the items a, b and c see count 0, 1 and 2, so c is
                // emitted.
                if (j == this.index) {
                    this.done = true;
                    // Upstream is cancelled before the result is emitted, so the remaining items
                    // are not pulled.
                    this.upstream.cancel();
                    complete(t);
                    return;
                }
                this.count = j + 1;
            }
        }

        public void onSubscribe(UpstreamSubscription subscription) {
            if (SubscriptionRules.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Unbounded demand is requested because items before the index are dropped here
                // rather than delivered.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }

    public FlowableElementAt(Flowable flowable, long j, Object t, boolean z) {
        super(flowable);
        this.index = j;
        this.defaultValue = t;
        this.throwIfEmpty = z;
    }

    public void n0(Subscriber subscriber) {
        source.m0(new ElementAtSubscriber(subscriber, this.index, this.defaultValue, this.throwIfEmpty));
    }
}
