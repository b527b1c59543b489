/*
 * Gives the registry a callback that casts each listener to ErrorListener and calls onError, so
 * listeners must implement ErrorListener; dispatch is synchronized on this object.
 */
package unnamed;

import java.util.Set;

public final class ListenerSetNotifier extends ListenerRegistry {
   
   public ListenerSetNotifier(Set listeners) {
      super(listeners);
   }

   public final synchronized void dispatchEvents() {
      this.notifyListeners(listener -> ((ErrorListener)listener).onError());
   }
}
