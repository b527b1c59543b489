/*
 * Supplies an EntityLayoutConfiguration on each get(). The provider's value is cast to Boolean,
 * unboxed and handed to the module's provideConfiguration, and the result passes through
 * Preconditions3.checkNotNullFromProvides before it is returned. create and the static provide
 * method build the factory or the value without an existing instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class EntityLayoutConfigurationFactory implements Factory2 {
    public final ModuleProvider5 moduleProvider;
    public final Provider provider;

    public EntityLayoutConfigurationFactory(ModuleProvider5 moduleProvider5, Provider provider) {
        this.moduleProvider = moduleProvider5;
        this.provider = provider;
    }

    public static EntityLayoutConfigurationFactory create(ModuleProvider5 moduleProvider, Provider provider) {
        return new EntityLayoutConfigurationFactory(moduleProvider, provider);
    }

    public static EntityLayoutConfiguration provideEntityLayoutConfiguration(ModuleProvider5 moduleProvider, boolean enabled) {
        return Preconditions3.checkNotNullFromProvides(moduleProvider.provideConfiguration(enabled));
    }

    @Override
    public EntityLayoutConfiguration get() {
        return provideEntityLayoutConfiguration(this.moduleProvider, (Boolean)this.provider.get());
    }
}
