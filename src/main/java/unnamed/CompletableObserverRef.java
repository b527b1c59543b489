/*
 * A fire-and-forget CompletableObserver that stores its upstream Disposable in itself, so dispose
 * cancels the subscription. Completion is silent, and errors go to RxPlugins.onError wrapped in
 * WrappedError.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableObserverRef extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public CompletableObserverRef() {
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        // Marks the reference as DISPOSED without disposing upstream, so isDisposed reports true
        // once the source has terminated.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable t) {
        lazySet(DisposableHelper.DISPOSED);
        RxPlugins.onError(new WrappedError(t));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }
}
