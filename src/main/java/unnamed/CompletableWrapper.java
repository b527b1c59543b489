/*
 * Wraps a CompletableSource in a Completable whose subscribers receive the source's events through
 * a relay observer. That observer keeps the upstream Disposable from onSubscribe and hands itself
 * downstream, so disposal requests pass through it to the source.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;

/**
 * Forwards all events of the source to the downstream observer, with the wrapper itself as the disposable.
 */
public final class CompletableWrapper extends Completable {

  public final CompletableSource source;

  public CompletableWrapper(CompletableSource source) {
    this.source = source;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    source.subscribe(new WrappingObserver(observer));
  }

  public static final class WrappingObserver implements CompletableObserver, Disposable {

    public final CompletableObserver downstream;
    /**
     * Stays null until onSubscribe runs, so dispose and isDisposed require onSubscribe to have
     * been called first.
     */
    public Disposable upstream;

    public WrappingObserver(CompletableObserver downstream) {
      this.downstream = downstream;
    }

    @Override
    public void dispose() {
      upstream.dispose();
      // Swapping in DisposableHelper.DISPOSED drops the reference to the original upstream once it
      // has been disposed.
      upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
      return upstream.isDisposed();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // d is stored and the downstream notified only when DisposableHelper.validate accepts it;
      // otherwise this subscription goes no further here.
      if (DisposableHelper.validate(upstream, d)) {
        upstream = d;
        downstream.onSubscribe(this);
      }
    }

    @Override
    public void onComplete() {
      downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
      downstream.onError(error);
    }
  }

}
