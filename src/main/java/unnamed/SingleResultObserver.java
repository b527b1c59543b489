/*
 * Callback contract for a single-value source: a subscription, then either one success value or an
 * error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface SingleResultObserver {
  void onError(Throwable t);
  void onSubscribe(Disposable d);
  void onSuccess(Object t);
}
