/*
 * Supplies a ComponentCatalog2. Each get pulls a base catalog and a binder registry from two
 * providers, passes both to the module's provideComponentCatalog and rejects a null result.
 * Nothing is cached, so every get asks both providers and calls the module again.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProviderFactory3 implements Factory2 {

    public ModuleProviderFactory3(ComponentCatalogModule module, Provider provider, Provider configProvider) {
        this.module = module;
        this.provider = provider;
        this.configProvider = configProvider;
    }

    public static ComponentCatalog2 provideInstance(ComponentCatalogModule instance, ComponentCatalog2 param, ComponentCatalog2.ComponentBinderRegistry configuration) {
        return Preconditions3.checkNotNullFromProvides(instance.provideComponentCatalog(param, configuration));
    }

    @Override
    public ComponentCatalog2 get() {
        // The casts throw ClassCastException if either provider returns an object of another type.
        return provideInstance(this.module, (ComponentCatalog2) this.provider.get(), (ComponentCatalog2.ComponentBinderRegistry) this.configProvider.get());
    }

    public static ModuleProviderFactory3 create(ComponentCatalogModule module, Provider provider, Provider configProvider) {
        return new ModuleProviderFactory3(module, provider, configProvider);
    }

    public final ComponentCatalogModule module;

    public final Provider provider;

    public final Provider configProvider;

}
