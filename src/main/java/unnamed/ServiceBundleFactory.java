/*
 * Assembles a new ServiceBundle on each create call from two registries read from Defaults2, a
 * ServiceConfig produced by contextProvider, and a lazy handle over settingsProvider.
 */
package unnamed;

import dagger.internal.Preconditions;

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
        // Both registries come from static fields on Defaults2 and go through Preconditions.checkNotNullFromProvides
        // before the bundle is built.
        CallbackRegistry primary = Defaults2.primaryRegistry;
        Preconditions.checkNotNullFromProvides(primary);
        CallbackRegistry secondary = Defaults2.secondaryRegistry;
        Preconditions.checkNotNullFromProvides(secondary);
        // contextProvider must be a ServiceConfigFactory or this cast throws ClassCastException;
        // its create runs once per call here.
        ServiceConfig config = ((ServiceConfigFactory) this.contextProvider).create();
        // settingsProvider is only wrapped by ProviderAdapters.wrap and LazyValues.lazy and is
        // never called in this method, so no settings value is requested while the bundle is
        // built.
        return new ServiceBundle(primary, secondary, config, LazyValues.lazy(ProviderAdapters.wrap(this.settingsProvider)));
    }
}
