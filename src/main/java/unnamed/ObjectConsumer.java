/*
 * Consumer that casts each target to StatusReceiver and delivers the captured status update to it.
 */
package unnamed;

public final class ObjectConsumer implements Consumer {
   public final StatusUpdate value;

   public ObjectConsumer(StatusUpdate value) {
      this.value = value;
   }

   @Override
   public final void accept(Object target) {
      ((StatusReceiver)target).onStatusUpdate(this.value);
   }
}
