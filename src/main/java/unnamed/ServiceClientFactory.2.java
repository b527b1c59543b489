/*
 * Dagger-style ServiceClient factory: each get pulls fresh values from the settings provider, then
 * the dependency provider, passes them to ServiceModule.provideService, rejects a null client via
 * Preconditions3.checkNotNull and caches nothing.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceClientFactory implements Factory2 {
    public final ServiceModule module;
    public final Provider settingsProvider;
    public final Provider dependencyProvider;

    public ServiceClientFactory(ServiceModule serviceModule, Provider provider, Provider provider2) {
        this.module = serviceModule;
        this.settingsProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static ServiceClientFactory create(ServiceModule serviceModule, Provider provider, Provider provider2) {
        return new ServiceClientFactory(serviceModule, provider, provider2);
    }

    /**
     * Static form for callers that already hold the settings and dependency, usable without a
     * factory instance.
     */
    public static ServiceClient provideServiceClient(ServiceModule serviceModule, ServiceSettings serviceSettings, Dependency2 dependency2) {
        return (ServiceClient) Preconditions3.checkNotNull(serviceModule.provideService(serviceSettings, dependency2));
    }

    @Override
    public ServiceClient get() {
        return provideServiceClient(this.module, (ServiceSettings) this.settingsProvider.get(), (Dependency2) this.dependencyProvider.get());
    }
}
