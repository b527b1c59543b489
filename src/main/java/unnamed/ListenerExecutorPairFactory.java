/*
 * Provider that pairs a listener from listenerProvider with the shared default callback registry.
 * Each call to get builds a new ListenerExecutorPair.
 */
package unnamed;

public final class ListenerExecutorPairFactory implements KeySetProvider {

    public final ValueProvider listenerProvider;

    public final ValueProvider registryProvider;

    public ListenerExecutorPairFactory(ValueProvider listenerProvider, ValueProvider registryProvider) {
        this.listenerProvider = listenerProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        Listener listener = (Listener) this.listenerProvider.get();
        // the shared default registry is used rather than registryProvider
        CallbackRegistry callbackRegistry = DefaultCallbacks.REGISTRY;
        // The registry is null-checked before it is paired with the listener.
        NullChecks.checkNotNull(callbackRegistry);
        return new ListenerExecutorPair(listener, callbackRegistry);
    }
}
