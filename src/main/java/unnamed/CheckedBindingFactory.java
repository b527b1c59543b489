/*
 * Provider that pairs the Binding obtained from provider with the static
 * Defaults2.defaultRegistry, read and passed through NullChecks.checkNotNull on every call,
 * returning a new ListenerExecutorPair each time.
 */
package unnamed;

public final class CheckedBindingFactory implements KeySetProvider {
    public final Provider2 provider;
    public final Provider2 secondaryProvider;

    public CheckedBindingFactory(Provider2 binding, Provider2 secondaryBinding) {
        this.provider = binding;
        this.secondaryProvider = secondaryBinding;
    }

    @Override
    public final Object get() {
        Binding binding = (Binding) provider.get();
        ListenerRegistry registry = Defaults2.defaultRegistry;
        NullChecks.checkNotNull(registry);
        return new ListenerExecutorPair(binding, registry);
    }
}
