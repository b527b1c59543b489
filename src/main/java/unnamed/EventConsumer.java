/*
 * Keeps a repository and a scheduler given at construction. Its accept reacts only through the
 * cast, so a non-EventRecorder value throws ClassCastException while null passes.
 */
package unnamed;

public final class EventConsumer implements ValueConsumer {

  public final KeyDescriptor repository;

  public final Scheduler3 scheduler;

  public EventConsumer(KeyDescriptor repository, Scheduler3 scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @Override
  public final void accept(Object value) {
    // Only checks that the value is an EventRecorder.
    EventRecorder event = (EventRecorder) value;
  }
}
