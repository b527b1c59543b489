/*
 * Dependency-injection factory for a Courier. On every get call it pulls a fresh dependency and
 * item config from its two providers and passes them to the module's provideCourier. The module's
 * result goes through Preconditions3.checkNotNull. The static create and provideCourier methods
 * let generated code build the factory, or obtain a Courier, without an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleProvideFactory implements Factory2 {
    public final Provider dependencyProvider;
    public final Provider itemProvider;
    public final CourierModule module;

    public ModuleProvideFactory(CourierModule module, Provider dependencyProvider, Provider itemProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.itemProvider = itemProvider;
    }

    public static ModuleProvideFactory create(CourierModule module, Provider dependencyProvider, Provider itemProvider) {
        return new ModuleProvideFactory(module, dependencyProvider, itemProvider);
    }

    public static Courier provideCourier(CourierModule module, CourierDependency dependency, VertsItem.Config config) {
        return (Courier) Preconditions3.checkNotNull(module.provideCourier(dependency, config));
    }

    @Override
    public Courier get() {
        return provideCourier(this.module, (CourierDependency) this.dependencyProvider.get(), (VertsItem.Config) this.itemProvider.get());
    }
}
