/*
 * Factory that builds a ServiceInstance from the module, using ResourceStrings from the provider.
 * Each get() fetches the strings anew and calls createService again, so this class caches nothing.
 * The result goes through checkNotNull2 before being returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceFactory13 implements Factory2 {
    public final LifecycleModule module;
    public final Provider resourceStringsProvider;

    public ServiceFactory13(LifecycleModule serviceModule, Provider provider) {
        this.module = serviceModule;
        this.resourceStringsProvider = provider;
    }

    public static ServiceFactory13 create(LifecycleModule serviceModule, Provider provider) {
        return new ServiceFactory13(serviceModule, provider);
    }

    public static ServiceInstance provideService(LifecycleModule serviceModule, ResourceStrings resourceStrings) {
        return Preconditions3.checkNotNull2(serviceModule.createService(resourceStrings));
    }

    @Override
    public ServiceInstance get() {
        return provideService(this.module, (ResourceStrings) this.resourceStringsProvider.get());
    }
}
