/*
 * Wraps a Single so that each subscription subscribes the source with the incoming observer
 * wrapped in a SingleObserverAdapter.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SingleSourceWrapper<T> extends Single<T> {
   public final Single<T> source;

   @Override
   public void subscribeActual(SingleObserver observer) {
      source.subscribe(new SingleObserverAdapter(observer));
   }

   public SingleSourceWrapper(Single<T> source) {
      this.source = source;
   }
}
