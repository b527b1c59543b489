package unnamed;

public final class ServiceBundleFactory implements KeySetProvider {
    public final Provider2 primaryRegistryProvider;
    public final Provider2 secondaryRegistryProvider;
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;

    public ServiceBundleFactory(Provider2 primaryRegistryProvider, Provider2 secondaryRegistryProvider, Provider2 contextProvider, Provider2 settingsProvider) {
        this.primaryRegistryProvider = primaryRegistryProvider;
        this.secondaryRegistryProvider = secondaryRegistryProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override // unnamed.KeySetProvider
    public final ServiceBundle create() {
        // Both registries come from static fields on Defaults2 and go through Checks3.checkNotNull
        // before the bundle is built.
        CallbackRegistry primary = Defaults2.primaryRegistry;
        Checks3.checkNotNull(primary);
        CallbackRegistry secondary = Defaults2.secondaryRegistry;
        Checks3.checkNotNull(secondary);
        ServiceConfig config = ((ServiceConfigFactory) this.contextProvider).create();
        // settingsProvider is not called here. It is wrapped and passed through LazyValues.lazy
        // into the bundle.
        return new ServiceBundle(primary, secondary, config, LazyValues.lazy(ProviderAdapters.wrap(this.settingsProvider)));
    }
}
