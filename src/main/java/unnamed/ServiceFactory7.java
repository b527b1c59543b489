/*
 * Factory that produces a ModelRepository by asking its ModuleComponent to create one from the
 * IntentSource its provider yields. get resolves the provider each time and delegates to the
 * static provide, which runs the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceFactory7 implements Factory2 {
    public final ModuleComponent module;
    public final Provider provider;

    public ServiceFactory7(ModuleComponent service, Provider provider) {
        this.module = service;
        this.provider = provider;
    }

    public static ServiceFactory7 create(ModuleComponent serviceProviders, Provider appVersionInfo) {
        return new ServiceFactory7(serviceProviders, appVersionInfo);
    }

    public static ModelRepository provide(ModuleComponent serviceProviders, IntentSource resource) {
        return Preconditions3.checkNotNull(serviceProviders.createRepository(resource));
    }

    @Override
    public ModelRepository get() {
        return provide(this.module, (IntentSource) this.provider.get());
    }
}
