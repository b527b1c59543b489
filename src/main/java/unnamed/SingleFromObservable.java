/*
 * Counts the items an ObservableSource emits and delivers the total as a single value when the
 * source completes. subscribeActual subscribes a CountingObserver, which adds one per onNext and
 * sends the count to the SingleEmitter on completion. An error is passed on instead, and the count
 * is dropped. toObservable offers the same source as a CountingObservable, passed through
 * RxPlugins.onAssembly.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class SingleFromObservable
    extends Single
    implements ToObservable {
    public final ObservableSource source;

    public SingleFromObservable(ObservableSource observableSource) {
        this.source = observableSource;
    }

    @Override
    public void subscribeActual(SingleEmitter observer) {
        this.source.subscribe(new CountingObserver(observer));
    }

    @Override
    public Observable toObservable() {
        return RxPlugins.onAssembly(new CountingObservable(this.source));
    }

    public static final class CountingObserver
        implements Observer,
        Disposable {
        public Disposable upstream;
        /**
         * Only the subscribing thread's onNext calls update this, so a plain long suffices.
         */
        public long count;
        public final SingleEmitter downstream;

        public CountingObserver(SingleEmitter observer) {
            this.downstream = observer;
        }

        /**
         * dispose and isDisposed need onSubscribe to have run first, because upstream starts out
         * null.
         */
        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(Object t2) {
            ++this.count;
        }

        @Override
        public void onError(Throwable e) {
            // upstream is replaced before signalling, so the finished subscription is no longer
            // held.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            // Example: three onNext calls and then onComplete deliver 3, boxed as a Long; an empty
            // source delivers 0.
            this.downstream.onSuccess(this.count);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream is told about this observer only when validate accepts the new
            // upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }
    }

}
