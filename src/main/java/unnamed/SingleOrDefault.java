/*
 * Turns a Flowable into a Single that succeeds with the one item the source emits, or with
 * defaultValue when the source completes empty. subscribeActual attaches a
 * SingleOrDefaultSubscriber that requests everything and holds the first item. It fails if a
 * second item arrives, or if on completion it has neither an item nor a non-null default.
 * toFlowable wraps the same source and default in a FlowableSourceOperator with a true flag.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.NoSuchElementException;

public final class SingleOrDefault extends Single implements FlowableMaybeSource {
    public final Object defaultValue;
    public final Flowable source;

    public SingleOrDefault(Flowable source, Object defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public Flowable toFlowable() {
        return RxPlugins.onAssembly(new FlowableSourceOperator(source, defaultValue, true));
    }

    @Override
    public void subscribeActual(SingleEmitter emitter) {
        source.m0(new SingleOrDefaultSubscriber(emitter, defaultValue));
    }

    public static final class SingleOrDefaultSubscriber implements FlowSubscriber, Disposable {
        public final SingleEmitter downstream;
        public final Object defaultValue;
        /**
         * Null until onSubscribe accepts a subscription; set to CANCELLED after a terminal signal
         * or dispose, which is what isDisposed checks.
         */
        public Subscription2 upstream;
        public boolean done;
        public Object item;

        public SingleOrDefaultSubscriber(SingleEmitter downstream, Object defaultValue) {
            this.downstream = downstream; this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.cancel(); upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() { return upstream == SubscriptionHelper.CANCELLED; }

        @Override
        public void onSubscribe(Subscription2 upstream) {
            if (SubscriptionHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
                // Everything is requested so that a second item, if any, reaches onNext and can be
                // reported.
                upstream.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object value) {
            if (done) return;
            // A non-null item means one was already stored, so this emission is the second; a null
            // value leaves item null and is not counted.
            if (item != null) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            } else {
                item = value;
            }
        }

        @Override
        public void onError(Throwable e) {
            // After a terminal signal, a late error goes to RxPlugins.onError instead of
            // downstream.
            if (done) { RxPlugins.onError(e); return; }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) return;
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            Object v = item;
            item = null;
            // Example: an empty source with default 5 succeeds with 5, while an empty source with
            // a null default fails with NoSuchElementException.
            if (v == null) v = defaultValue;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }
}
