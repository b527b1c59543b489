/*
 * Forwards each event code to the wrapped EventListener and reports version info that
 * ImageLoader3.wrap builds from that same listener.
 */
package unnamed;

public final class DelegatingCallback extends EventCallbackStub {
   public final EventListener listener;

   public DelegatingCallback(EventListener listener) {
      this.listener = listener;
   }

   @Override
   public final void forwardEvent(int event) {
      this.listener.onEvent(event);
   }

   @Override
   public final ClientIdentity getVersionInfo() {
      return ImageLoader3.wrap(this.listener);
   }
}
