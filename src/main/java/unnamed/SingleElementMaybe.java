/*
 * Adapts a Flowable into a Maybe that expects at most one element. ElementSubscriber requests
 * everything, keeps the first item, and on completion emits it through onSuccess, or completes
 * empty if none arrived. A second item cancels the upstream and fails with
 * IllegalArgumentException. After a terminal event the done flag blocks further events, and later
 * errors go to RxPlugins.onError. fuseToFlowable offers the same source as a Flowable built
 * through RxPlugins.onAssembly.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import unnamed.SubscriptionHelper;

import org.reactivestreams.Subscription;

public final class SingleElementMaybe<T> extends Maybe<T> implements FlowableMaybeSource<T> {

    public final Flowable source;

    public SingleElementMaybe(Flowable flowable) {
        this.source = flowable;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new ElementSubscriber<T>(observer));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return RxPlugins.onAssembly(new FlowableSourceOperator(this.source, null, false));
    }

    public static final class ElementSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        public Subscription upstream;
        public boolean done;
        public T value;
        public final MaybeObserver<? super T> downstream;

        public ElementSubscriber(MaybeObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            // Cancels the upstream first, then marks it CANCELLED, so isDisposed reports true
            // afterwards.
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Marking the upstream CANCELLED on termination also makes isDisposed true once the
            // Maybe has finished.
            this.upstream = SubscriptionHelper.CANCELLED;
            T t2 = this.value;
            // The stored item is cleared before delivery, so the subscriber no longer holds it
            // afterwards.
            this.value = null;
            MaybeObserver<? super T> observer = this.downstream;
            if (t2 == null) {
                observer.onComplete();
                return;
            }
            observer.onSuccess(t2);
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxPlugins.onError(th);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t2) {
            if (this.done) {
                return;
            }
            // Example: items A then B; A is stored, and B cancels the upstream and sends the
            // error, so A is never delivered.
            if (this.value != null) {
                this.done = true;
                this.upstream.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = t2;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Only a subscription that SubscriptionHelper.validate accepts against the current
            // upstream is stored and announced downstream.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Demand is unbounded because the single element is only confirmed once the source
                // completes.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
