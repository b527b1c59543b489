package unnamed;

import io.reactivex.Observable;

/**
 * observe always completes at once without items; clear and attach do nothing.
 */
public final class NoOpDataSource implements Presenter {
   @Override
   public Observable observe(FastcastMessage message) {
      Observable observable = Observable.empty();
      return observable;
   }

   @Override
   public void clear() {
   }

   @Override
   public void attach(FastcastMessage message) {
   }
}
