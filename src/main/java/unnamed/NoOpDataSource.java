package unnamed;

import io.reactivex.Observable;

/**
 * observe always completes at once without items; reset and onAttach do nothing.
 */
public final class NoOpDataSource implements Presenter {
   @Override
   public Observable observe(FastcastMessage message) {
      Observable observable = Observable.empty();
      return observable;
   }

   @Override
   public void reset() {
   }

   @Override
   public void onAttach(FastcastMessage message) {
   }
}
