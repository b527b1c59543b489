/*
 * Counts the items an upstream source emits and, when it completes, emits that count as one value
 * followed by completion. The observer passes itself downstream as the disposable, so dispose and
 * isDisposed go straight to the upstream. Errors pass through unchanged, while the items
 * themselves are swallowed.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class CountingObservable extends BaseObservable {
    public CountingObservable(ObservableSource source) {
        super(source);
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        this.SourceObservable.subscribe(new CountingObserver(observer));
    }

    public static final class CountingObserver implements StreamObserver, Disposable {
        public long count;
        public final StreamObserver downstream;
        public Disposable upstream;

        public CountingObserver(StreamObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableGuard.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // Items are never forwarded; only the running total changes.
            count++;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // The count goes out just before completion, so an empty source yields 0 and then
            // completes.
            downstream.onNext(count);
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Fails if called before onSubscribe has stored an upstream.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
