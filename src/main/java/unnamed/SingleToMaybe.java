/*
 * Adapts an RxJava SingleSource into a Maybe. Each subscription wraps the downstream MaybeObserver
 * in an observer that forwards the single's success or error. No completion path exists, so the
 * Maybe ends with one value or an error.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class SingleToMaybe extends Maybe {
    public final SingleSource source;

    public static final class SingleToMaybeObserver implements SingleObserver, Disposable {
        public final MaybeObserver downstream;
        /**
         * Holds the source's disposable; it is set to DISPOSED once a terminal signal arrives.
         */
        public Disposable upstream;

        public SingleToMaybeObserver(MaybeObserver observer) {
            this.downstream = observer;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable th) {
            // upstream is marked DISPOSED before forwarding, so isDisposed reads true after
            // termination.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a disposable accepted by validate is stored, and this observer, not the raw
            // upstream, is handed downstream as the cancel handle.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object obj) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(obj);
        }
    }

    public SingleToMaybe(SingleSource singleSource) {
        this.source = singleSource;
    }

    @Override // io.reactivex.Maybe
    public void subscribeActual(MaybeObserver observer) {
        this.source.subscribe(new SingleToMaybeObserver(observer));
    }
}
