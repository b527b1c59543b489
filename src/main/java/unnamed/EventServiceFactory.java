/*
 * Supplies an EventService from EventServiceModule.provideEventService. On each get call it
 * fetches an EventBus and ServiceDependencies from its two providers, and it passes the result
 * through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

import dagger.internal.Provider;

public final class EventServiceFactory implements Factory2
{
    public final Provider eventBusProvider;
    public final Provider dependencyProvider;
    public final EventServiceModule module;
    
    /**
     * Argument order matters: the second argument must yield the EventBus and the third the
     * ServiceDependencies, or the casts in get fail.
     */
    public EventServiceFactory(final EventServiceModule module, final Provider provider, final Provider provider2) {
        this.module = module;
        this.eventBusProvider = provider;
        this.dependencyProvider = provider2;
    }
    
    public static EventServiceFactory create(final EventServiceModule module, final Provider provider, final Provider provider2) {
        return new EventServiceFactory(module, provider, provider2);
    }
    
    public static EventService provide(final EventServiceModule module, final EventBus eventBus, final ServiceDependencies dependencies) {
        return (EventService)Preconditions3.checkNotNull(module.provideEventService(eventBus, dependencies));
    }
    
    @Override
    public EventService get() {
        return provide(this.module, (EventBus)this.eventBusProvider.get(), (ServiceDependencies)this.dependencyProvider.get());
    }
}
