/*
 * Adapts a MaybeSource to a Flowable. For each call of the override, a new MaybeSubscriber that
 * wraps the given Subscriber is handed to the source. The wrapper passes completion and errors
 * straight downstream, routes a success value through complete() of DeferredValueSubscription, and
 * disposes the upstream Disposable when the subscription is cancelled.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;

public final class MaybeToFlowable extends Flowable {

    public final MaybeSource source;

    public MaybeToFlowable(MaybeSource source) {
        this.source = source;
    }

    @Override
    public void n0(Subscriber subscriber) {
        // A separate MaybeSubscriber is created for every downstream subscriber, so no state is
        // shared between subscriptions.
        this.source.b(new MaybeSubscriber(subscriber));
    }

    public static final class MaybeSubscriber extends DeferredValueSubscription implements MaybeEmitter2 {
        public Disposable upstream;

        public MaybeSubscriber(Subscriber subscriber) {
            super(subscriber);
        }

        @Override
        public void cancel() {
            // The inherited cancel runs first, then the stored upstream Disposable is disposed.
            super.cancel();
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // DisposableValidator.validate decides whether the new Disposable is accepted given
            // the current upstream; only then is it stored and this object passed downstream as
            // its Subscription.
            if (DisposableValidator.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object obj) {
            // A success value goes through the inherited complete() rather than straight to
            // downstream.onNext.
            complete(obj);
        }
    }
}
