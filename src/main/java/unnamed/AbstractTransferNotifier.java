/*
 * Keeps a list of session listeners with no duplicates and passes each transfer event to every one
 * of them, along with this notifier, a TransferSpec and the retainEvents flag. notifyStarted
 * stores the spec that notifyBytesTransferred and notifyClosed later pass on, and notifyClosed
 * clears it, so calls should run start, then byte counts, then close.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractTransferNotifier implements TransferNotifier {
   /**
    * Matches the size of listeners, and every notify loop stops at this count.
    */
   public int listenerCount;
   public TransferSpec state;
   public final boolean retainEvents;
   public final ArrayList listeners;

   public AbstractTransferNotifier(boolean retainEvents) {
      this.retainEvents = retainEvents;
      this.listeners = new ArrayList(1);
   }

   @Override
   public final void addListener(SessionEventListener listener) {
      Objects.requireNonNull(listener);
      // Listeners are compared with equals, so adding one that is already present changes nothing
      // and it still gets each event once.
      if (!this.listeners.contains(listener)) {
         this.listeners.add(listener);
         ++this.listenerCount;
      }

   }

   public final void notifyStarted(TransferSpec state) {
      this.state = state;

      for (int i = 0; i < this.listenerCount; ++i) {
         SessionEventListener listener = (SessionEventListener)this.listeners.get(i);
         listener.onStart(this, state, this.retainEvents);
      }

   }

   public final void notifyProgress(TransferSpec state) {
      // Passes on the spec it is given without storing it, so later byte-count and close calls
      // still see the spec from notifyStarted.
      for (int i = 0; i < this.listenerCount; ++i) {
         SessionEventListener listener = (SessionEventListener)this.listeners.get(i);
         listener.onStop(this, state, this.retainEvents);
      }

   }

   public final void notifyBytesTransferred(int bytesTransferred) {
      TransferSpec state = this.state;

      for (int i = 0; i < this.listenerCount; ++i) {
         SessionEventListener listener = (SessionEventListener)this.listeners.get(i);
         listener.onError(this, state, this.retainEvents, bytesTransferred);
      }

   }

   @Override
   public Map getResponseHeaders() {
      return Collections.EMPTY_MAP;
   }

   public final void notifyClosed() {
      TransferSpec state = this.state;

      for (int i = 0; i < this.listenerCount; ++i) {
         SessionEventListener listener = (SessionEventListener)this.listeners.get(i);
         listener.onDone(this, state, this.retainEvents);
      }

      // Cleared after all listeners have run, so notifyBytesTransferred passes null until the next
      // notifyStarted.
      this.state = null;
   }
}
