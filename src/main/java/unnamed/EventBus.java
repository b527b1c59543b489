/*
 * Thin facade over an EventBus2. Both methods reject a null argument via getClass(), then either
 * post the MviEvent or return the events of the given type.
 */
package unnamed;

import com.evtetec.mvi.MviEvent;

import io.reactivex.Observable;

public final class EventBus {
   public final EventBus2 subject = new EventBus2();

   public Observable observe(Class klass) {
      klass.getClass();
      return this.subject.eventsOfType(klass);
   }

   public void post(MviEvent appEvent) {
      appEvent.getClass();
      this.subject.post(appEvent);
   }
}
