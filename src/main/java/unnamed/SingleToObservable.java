/*
 * Wraps a SingleSource as an Observable. Each subscriber gets an ObserverImpl that turns the
 * single's success or error into the base observer's complete or error path.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class SingleToObservable<T> extends Observable<T> {

  public final SingleSource<T> source;

  public SingleToObservable(SingleSource<T> source) {
    this.source = source;
  }

  @Override public void subscribeActual(Observer<? super T> s) {
    source.subscribe(createObserver(s));
  }

  public static <T> SingleObserver<T> createObserver(Observer<? super T> downstream) {
    return new ObserverImpl<>(downstream);
  }

  public static final class ObserverImpl<T> extends DisposableObserverBase<T> implements SingleObserver<T> {

    public Disposable disposable;

    public ObserverImpl(Observer<? super T> downstream) {
      super(downstream);
    }

    @Override public void onSuccess(T value) {
      complete(value);
    }

    @Override public void onError(Throwable error) {
      error(error);
    }

    /**
     * Disposing tears down the base observer and also the upstream handle kept in onSubscribe, so
     * both sides stop.
     */
    @Override public void dispose() {
      super.dispose();
      disposable.dispose();
    }

    @Override public void onSubscribe(Disposable d) {
      // The downstream receives this wrapper rather than d, so its dispose calls reach both the
      // base state and the upstream.
      if (DisposableChecks.validate(disposable, d)) {
        disposable = d;
        downstream.onSubscribe(this);
      }
    }
  }
}
