/*
 * Defers subscribing to a single source until a trigger emits its first item or completes, then
 * hands the source's result to the observer. subscribeActual builds one ResubscribeSubscriber per
 * observer and subscribes it to the trigger; the subscriber requests without bound, cancels the
 * trigger on its first item and subscribes the source through a DisposableForwardingObserver. A
 * trigger error goes straight to the observer, and the done flag lets the source be subscribed at
 * most once.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ResubscribeSingle extends Single {

    public final SingleSource source;

    public final TriggerSource trigger;


    public ResubscribeSingle(SingleSource source, TriggerSource trigger) {
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    public void subscribeActual(SingleResultObserver observer) {
        ResubscribeSubscriber parent = new ResubscribeSubscriber(observer, source);
        trigger.subscribe(parent);
    }

    public static final class ResubscribeSubscriber extends AtomicReference
            implements FlowSubscriber, Disposable {

        public final SingleResultObserver downstream;

        public final SingleSource source;

        public Subscription2 upstream;

        public boolean done;

        public ResubscribeSubscriber(SingleResultObserver downstream, SingleSource source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            DisposableUtils.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableUtils.isDisposed((Disposable) get());
        }

        @Override
        public void onSubscribe(Subscription2 s) {
            if (SubscriptionUtils.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // Cancelling first means the trigger sends no further items; onComplete then starts
            // the source.
            upstream.cancel();
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // An error arriving after the source was started, or a second error, cannot reach the
            // observer again, so it is reported globally instead.
            if (done) {
                RxPlugins.reportError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            source.subscribe(new DisposableForwardingObserver(this, downstream));
        }
    }
}
