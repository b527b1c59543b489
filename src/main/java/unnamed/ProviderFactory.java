/*
 * Injection-style factory: each get reads the module's binding, passes it through
 * Preconditions3.checkNotNull and returns it cast to ActionRegistry. The static methods do the
 * same without an instance.
 */
package unnamed;

public final class ProviderFactory implements Factory2 {
    public final ProviderModule provider;

    public ProviderFactory(ProviderModule provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(ProviderModule provider) {
        return new ProviderFactory(provider);
    }

    public static ActionRegistry provideActionRegistry(ProviderModule provider) {
        return (ActionRegistry) Preconditions3.checkNotNull(provider.getBinding());
    }

    @Override
    public ActionRegistry get() {
        return provideActionRegistry(this.provider);
    }
}
