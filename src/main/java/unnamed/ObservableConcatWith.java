/*
 * An Observable operator that emits every item from the source, then the items of the other source
 * once the source completes. It completes only after the other source completes. One
 * ConcatWithObserver serves both subscriptions, and its firstSourceActive flag tells which
 * completion it is seeing. Its resources holder is handed downstream before the source is
 * subscribed.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class ObservableConcatWith extends BaseObservable {

    public final ObservableSource other;

    public ObservableConcatWith(ObservableSource source, ObservableSource other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ConcatWithObserver parent = new ConcatWithObserver(observer, other);
        // Downstream receives the holder before the source is subscribed; each upstream Disposable
        // is then stored into it by onSubscribe.
        observer.onSubscribe(parent.resources);
        source.subscribe(parent);
    }

    public static final class ConcatWithObserver implements Observer {

        /**
         * True until the first source completes.
         */
        public boolean firstSourceActive;
        public final ObservableSource other;
        public final DisposableRef resources;
        public final Observer downstream;

        public ConcatWithObserver(Observer downstream, ObservableSource other) {
            this.downstream = downstream;
            this.other = other;
            this.firstSourceActive = true;
            this.resources = new DisposableRef();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Called once for each upstream, first by the source and then by the other, so the
            // same holder receives both Disposables in turn.
            resources.set(d);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            // An error from either source ends the stream; after an error from the first source,
            // the other source is never subscribed.
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (firstSourceActive) {
                // Cleared before subscribing to the other source, so its completion goes to
                // downstream.onComplete instead of resubscribing, even when that completion
                // happens synchronously during subscribe.
                firstSourceActive = false;
                other.subscribe(this);
                return;
            }

            downstream.onComplete();
        }
    }
}
