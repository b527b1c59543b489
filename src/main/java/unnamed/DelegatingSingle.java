/*
 * Wraps another SingleSource so that each subscriber gets its own DelegatingObserver, which passes
 * success and error signals through unchanged and stands in as the subscriber's Disposable.
 * subscribeActual subscribes the source with a new wrapper. The source then calls onSubscribe,
 * where the wrapper stores the upstream handle and hands itself downstream. Later dispose and
 * isDisposed calls go straight to that stored handle.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DelegatingSingle<T> extends Single<T> {

    public final SingleSource<T> source;

    public static final class DelegatingObserver<T> implements SingleObserver<T>, Disposable {

        public final SingleObserver<T> downstream;

        public Disposable upstream;

        public DelegatingObserver(SingleObserver<T> downStream) {
            this.downstream = downStream;
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            this.upstream.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // io.reactivex.SingleObserver
        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override // io.reactivex.SingleObserver
        public void onSubscribe(Disposable disposable) {
            // DisposableHelper.validate accepts only the first non-null Disposable while upstream
            // is still null. A second one is disposed and reported instead of replacing the stored
            // handle.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // upstream is assigned before the downstream observer sees this wrapper, because
                // dispose and isDisposed read upstream and would find it null otherwise.
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.SingleObserver
        public void onSuccess(T value) {
            this.downstream.onSuccess(value);
        }
    }

    public DelegatingSingle(SingleSource<T> source) {
        this.source = source;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new DelegatingObserver(observer));
    }

}
