/*
 * Emits the stored value synchronously to each subscriber: onSubscribe with
 * InertDisposables.empty() comes first, as the Rx contract requires, then onSuccess.
 */
package unnamed;

import io.reactivex.Single;

public final class ValueSingle extends Single {
   public final Object value;

   public ValueSingle(Object value) {
      super();
      this.value = value;
   }

   @Override
   public void subscribeActual(ResultObserver observer) {
      observer.onSubscribe(InertDisposables.empty());
      observer.onSuccess(this.value);
   }
}
