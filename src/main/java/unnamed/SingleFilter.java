/*
 * Single that subscribes to the wrapped source and, on success, emits the Boolean result of
 * predicate.test(item, value) in place of the item. Errors and the subscription's Disposable pass
 * straight through to the downstream observer.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

public final class SingleFilter extends Single {
  public final SingleSource source;
  public final Object value;
  public final ValueMatcher predicate;

  public SingleFilter(SingleSource source, Object value, ValueMatcher predicate) {
    this.source = source;
    this.value = value;
    this.predicate = predicate;
  }

  @Override
  public void subscribeActual(ResultObserver observer) {
    source.subscribe(new FilterObserver(observer));
  }

  public final class FilterObserver implements ResultObserver {
    public final ResultObserver downstream;

    public FilterObserver(ResultObserver downstream) {
      this.downstream = downstream;
    }

    @Override
    public void onError(Throwable th) {
      downstream.onError(th);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override
    public void onSuccess(Object obj) {
      boolean test;
      try {
        // If the predicate throws, the error goes through throwIfFatal and then to onError, and
        // onSuccess is skipped, so the observer receives an error instead of a result.
        test = predicate.test(obj, value);
      } catch (Throwable e) {
        ErrorUtils.throwIfFatal(e);
        downstream.onError(e);
        return;
      }
      downstream.onSuccess(test);
    }
  }
}
