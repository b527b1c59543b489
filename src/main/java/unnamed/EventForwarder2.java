/*
 * Implements ValueSetter around the EventSink passed in. The timestamp argument is not stored.
 */
package unnamed;

public final class EventForwarder2 implements ValueSetter {
   public final EventSink eventSource;

   public EventForwarder2(EventSink eventSource, long timestamp) {
      this.eventSource = eventSource;
   }

   @Override
   public final void accept(Object value) {
      // A non-null value that is not an EventRecorder throws ClassCastException here.
      EventRecorder recorder = (EventRecorder) value;
   }
}
