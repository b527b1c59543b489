/*
 * Consumer holding an EventSink and an EventMapper; accept only casts its value to EventRecorder,
 * so any other non-null type throws a ClassCastException.
 */
package unnamed;

public final class ServiceMessageHandler implements ValueConsumer2 {
  public final EventSink schema;
  public final EventMapper mapper;

  public ServiceMessageHandler(EventSink schema, EventMapper mapper) {
    this.schema = schema;
    this.mapper = mapper;
  }

  @Override
  public final void accept(Object value) {
    EventRecorder data = (EventRecorder) value;
  }

}
