/*
 * Factory for EventListener4. Each get reads an ActivityHelper, a ListenerDependency and a
 * UriHandlerChain from their providers and passes them to the static provideEventListener. That
 * method calls EventListenerModule.provideEventListener and runs the result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class EventListener4Factory implements Factory2 {
    public final EventListenerModule module;
    public final Provider finisherProvider;
    public final Provider dependencyProvider;
    public final Provider uriHandlerChainProvider;

    public EventListener4Factory(EventListenerModule module, Provider finisherProvider, Provider dependencyProvider, Provider uriHandlerChainProvider) {
        this.module = module;
        this.finisherProvider = finisherProvider;
        this.dependencyProvider = dependencyProvider;
        this.uriHandlerChainProvider = uriHandlerChainProvider;
    }

    public static EventListener4Factory create(EventListenerModule module, Provider finisherProvider, Provider dependencyProvider, Provider uriHandlerChainProvider) {
        return new EventListener4Factory(module, finisherProvider, dependencyProvider, uriHandlerChainProvider);
    }

    @Override
    public EventListener4 get() {
        // Providers are read on every call, and the module is asked again each time.
        return provideEventListener(this.module, (ActivityHelper) this.finisherProvider.get(), (ListenerDependency) this.dependencyProvider.get(), (UriHandlerChain) this.uriHandlerChainProvider.get());
    }

    public static EventListener4 provideEventListener(EventListenerModule module, ActivityHelper activityFinisher, ListenerDependency dependency, UriHandlerChain uriHandlerChain) {
        // The cast requires the module's result to be an EventListener4.
        return (EventListener4) Preconditions3.checkNotNull(module.provideEventListener(activityFinisher, dependency, uriHandlerChain));
    }
}
