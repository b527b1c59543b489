/*
 * Relays upstream values until one of them satisfies the predicate, then disposes upstream and
 * completes. Each value is forwarded before the predicate sees it, so the matching value is itself
 * delivered as the last item. The done flag ensures downstream gets at most one terminal signal.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class ObservableTakeUntilPredicate extends BaseObservable {

    public final ErrorPredicate predicate;

    public ObservableTakeUntilPredicate(ObservableSource source, ErrorPredicate predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.source.subscribe(new TakeUntilPredicateObserver(observer, predicate));
    }

    public static final class TakeUntilPredicateObserver implements Observer, Disposable {
        public final Observer downstream;
        public final ErrorPredicate predicate;
        public Disposable upstream;
        public boolean done;
        public TakeUntilPredicateObserver(Observer downstream, ErrorPredicate predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            // Values that arrive after the predicate has stopped the stream are ignored.
            if (done) {
                return;
            }
            // Emitting before testing means the value that stops the stream still reaches
            // downstream. With the predicate x > 2 on the values 1, 3, 5, downstream gets 1 and 3,
            // then onComplete.
            downstream.onNext(t);

            boolean stop;

            try {
                stop = predicate.test(t);
            } catch (Throwable e) {
                // A predicate failure is first passed to Exceptions.throwIfFatal. Upstream is then
                // disposed and the stream ends with that error.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (stop) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error that arrives after termination goes to RxJavaPlugins.onError instead of
            // downstream.
            if (done) {
                RxJavaPlugins.onError(t);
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
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
