/*
 * Adds a consumerIndex field to the queue base and looks up its memory offset once, when the class
 * loads.
 */
package unnamed;

public abstract class ConsumerIndexedQueue extends IndexedQueueBase {
   public static final long CONSUMER_INDEX;
   protected long consumerIndex;

   public ConsumerIndexedQueue(int capacity) {
      super(capacity);
   }

   static {
      // The string must match the field name exactly, or the offset lookup fails when the class
      // loads.
      CONSUMER_INDEX = FieldUpdaterFactory.fieldOffset(ConsumerIndexedQueue.class, "consumerIndex");
   }
}
