/*
 * Collects every item of an upstream Flowable into a collection created for each subscriber, then
 * emits that collection as one value when the upstream completes. subscribeActual first obtains
 * the collection from the supplier, then subscribes a ToCollectionSubscriber to the source. That
 * subscriber requests items without limit, adds each one to the collection and hands the
 * collection downstream in onComplete. An error drops the collection and forwards the error
 * downstream instead.
 */
package unnamed;

import io.reactivex.Flowable;

import java.util.Collection;
import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

public final class FlowableToCollection extends AbstractFlowableWithUpstream {
    public final Callable collectionSupplier;

    public static final class ToCollectionSubscriber extends BasicSubscriber implements FlowSubscriber, Subscription2 {
        public Subscription2 upstream;

        public ToCollectionSubscriber(Subscriber downstream, Collection collection) {
            super(downstream);
            this.value = collection;
        }

        @Override
        public void cancel() {
            super.cancel();
            this.upstream.cancel();
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // The request is unbounded because every item must be gathered before the single
                // result exists.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            Collection collection = (Collection) this.value;
            // The collection is null after onError, so items that arrive after an error are
            // dropped.
            if (collection != null) {
                collection.add(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            this.value = null;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            complete(this.value);
        }
    }

    public FlowableToCollection(Flowable source, Callable collectionSupplier) {
        super(source);
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Subscriber s) {
        Collection collection;
        try {
            collection = (Collection) Preconditions2.requireNonNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // A supplier that throws or returns null is reported to the subscriber as an error,
            // and the source is never subscribed.
            EmptySubscription.error(e, s);
            return;
        }
        this.source.subscribe(new ToCollectionSubscriber(s, collection));
    }
}
