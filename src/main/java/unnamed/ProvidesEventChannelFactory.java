/*
 * Dagger-style factory that resolves the event bus on each get and passes it to the module to
 * build the event channel, rejecting a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidesEventChannelFactory implements Factory2 {
  public final ProvidesModule module;

  public final Provider eventBusProvider;

  public ProvidesEventChannelFactory(ProvidesModule module, Provider eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  public static ProvidesEventChannelFactory create(
      ProvidesModule module, Provider eventBusProvider) {
    return new ProvidesEventChannelFactory(module, eventBusProvider);
  }

  public static EventChannel provideEventChannel(
      ProvidesModule module, EventBus4 eventBus) {
    // A null channel from the module fails here instead of reaching the consumer.
    return (EventChannel) Preconditions3.checkNotNull(module.provideEventChannel(eventBus));
  }

  @Override
  public EventChannel get() {
    return provideEventChannel(module, (EventBus4) eventBusProvider.get());
  }
}
