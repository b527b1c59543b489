/*
 * Turns a CompletableSource into a Completable. Each subscriber is wrapped in its own
 * DisposingObserver, and that wrapper is the Disposable the subscriber receives. The wrapper
 * passes at most one terminal event down, and none after dispose.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

/**
 * Wraps a {@link CompletableSource} and drops the downstream observer
 * once disposed or terminated.
 */
public final class CompletableWrapper2 extends Completable {

    public final CompletableSource source;

    public CompletableWrapper2(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new DisposingObserver(s));
    }

    /**
     * downstream and upstream are plain fields with no synchronization. Ordering between dispose
     * and terminal events therefore depends on the calls not overlapping.
     */
    public static final class DisposingObserver implements CompletableObserver, Disposable {
        public CompletableObserver downstream;

        public Disposable upstream;

        public DisposingObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // downstream is cleared before upstream is disposed. A completion or error arriving
            // afterwards then finds null and is dropped.
            downstream = null;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // This is only meaningful after onSubscribe has stored upstream.
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // upstream is marked DISPOSED first, so isDisposed reports true once the source has
            // terminated. The null check plus clearing delivers one terminal call at most.
            upstream = DisposableHelper.DISPOSED;
            CompletableObserver a = downstream;
            if (a != null) {
                downstream = null;
                a.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            CompletableObserver a = downstream;
            if (a != null) {
                downstream = null;
                a.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // d is stored, and this wrapper is handed downstream, only when
            // DisposableHelper.validate accepts the pair.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }
    }
}
