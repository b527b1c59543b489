/*
 * Dependency factory for ProvidedService: each get obtains a DependencyFour from the provider
 * field, calls ServiceModule.provideService with it, and returns the result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidedServiceFactory implements Factory2 {
    public final Provider<DependencyFour> schedulersProvider;
    public final ServiceModule module;

    public ProvidedServiceFactory(ServiceModule serviceModule, Provider<DependencyFour> provider) {
        this.module = serviceModule;
        this.schedulersProvider = provider;
    }

    public static ProvidedServiceFactory create(ServiceModule serviceModule, Provider<DependencyFour> provider) {
        return new ProvidedServiceFactory(serviceModule, provider);
    }

    /**
     * Static entry point that needs no factory instance, for example when the caller already holds
     * a DependencyFour.
     */
    public static ProvidedService provideService(ServiceModule serviceModule, DependencyFour dependencyFour) {
        return (ProvidedService) Preconditions3.checkNotNull(serviceModule.provideService(dependencyFour));
    }

    @Override // unnamed.Factory2
    public ProvidedService get() {
        return provideService(this.module, this.schedulersProvider.get());
    }
}
