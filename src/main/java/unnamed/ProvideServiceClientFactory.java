/*
 * Dependency-injection factory for ServiceClient. get pulls a UserSource, a SettingsSource and a
 * DependencyFour from their providers, passes them to the module's provideServiceClient and checks
 * the result with Preconditions3.requireProvided.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideServiceClientFactory
implements Factory2<ServiceClient> {
    public final ServiceClientModule module;
    public final Provider<DependencyFour> storeProvider;
    public final Provider<SettingsSource> settingsProvider;
    public final Provider<UserSource> usersProvider;

    /**
     * The argument order is users, settings, store, which is not the field declaration order;
     * create and every caller must keep this order.
     */
    public ProvideServiceClientFactory(ServiceClientModule module, Provider<UserSource> provider, Provider<SettingsSource> provider2, Provider<DependencyFour> provider3) {
        this.module = module;
        this.usersProvider = provider;
        this.settingsProvider = provider2;
        this.storeProvider = provider3;
    }

    public static ProvideServiceClientFactory create(ServiceClientModule module, Provider<UserSource> provider, Provider<SettingsSource> provider2, Provider<DependencyFour> provider3) {
        return new ProvideServiceClientFactory(module, provider, provider2, provider3);
    }

    public static ServiceClient provide(ServiceClientModule module, UserSource users, SettingsSource settings, DependencyFour dependencyFour) {
        return (ServiceClient)Preconditions3.requireProvided(module.provideServiceClient(users, settings, dependencyFour));
    }

    @Override
    public ServiceClient get() {
        // Each get calls all three providers again, so any scoping comes from the providers and
        // not from this factory.
        return ProvideServiceClientFactory.provide(this.module, (UserSource)this.usersProvider.get(), (SettingsSource)this.settingsProvider.get(), (DependencyFour)this.storeProvider.get());
    }
}
