/*
 * Adapts a CompletableSource into a Flowable that waits for the completable to finish and then
 * switches to a FlowSource. One inner subscriber plays both roles: it observes the completable
 * first and then subscribes itself to the next source. The downstream receives this subscriber as
 * its subscription as soon as the completable subscribes. It can therefore request items before
 * the flow exists, and the requested counter carries those requests over. Once the flow starts,
 * onNext, onError and the final onComplete pass straight through.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

public final class CompletableToFlowable extends Flowable {
    public final CompletableSource source;
    public final FlowSource mapper;

    public CompletableToFlowable(CompletableSource completableSource, FlowSource flowFunction) {
        this.source = completableSource;
        this.mapper = flowFunction;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        this.source.subscribe(new CompletableToFlowable.CompletableToFlowableSubscriber(subscriber, mapper));
    }

    /**
     * The AtomicReference base holds the inner flow's subscription, which deferredSetOnce and
     * cancel act on through this.
     */
    public static final class CompletableToFlowableSubscriber extends AtomicReference implements FlowSubscriber, CompletableObserver, Subscription2 {
        public Disposable upstream;
        public final Subscriber downstream;
        /**
         * Non-null until the completable completes; nulling it marks the switch to the second
         * phase.
         */
        public FlowSource nextSource;
        public final AtomicLong requested;

        public CompletableToFlowableSubscriber(Subscriber downstream, FlowSource next) {
            this.downstream = downstream;
            this.nextSource = next;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is only replaced when DisposableHelper.validate accepts the new disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            // Passes the same requested counter that request uses, so requests made before the
            // flow subscribed are handed to its subscription.
            SubscriptionHelper.deferredSetOnce(this, this.requested, s);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Trace: the completable completes, nextSource is non-null, so it is cleared and the
            // flow is subscribed; when the flow later completes, nextSource is null and
            // downstream.onComplete runs.
            FlowSource next = this.nextSource;
            if (next == null) {
                this.downstream.onComplete();
            } else {
                // Cleared before subscribing so that the flow's own completion takes the
                // downstream branch instead of resubscribing.
                this.nextSource = null;
                next.subscribe(this);
            }
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(this, this.requested, n);
        }

        @Override
        public void cancel() {
            // Disposes the completable side and then cancels whatever flow subscription the
            // reference holds.
            this.upstream.dispose();
            SubscriptionHelper.cancel(this);
        }
    }
}
