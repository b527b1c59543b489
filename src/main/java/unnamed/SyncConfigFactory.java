/*
 * Yields ComposableContent from BlogModuleFactory.createGridLayout, passing a SourceInput,
 * ConfigInput, EntityLayoutViewDependencies and DeviceInput taken from four typed providers. The
 * providers are generic, so their values need no casts; only the module's result is cast, after
 * Preconditions3.checkNotNull. The static create and provideConfig mirror the constructor and get
 * for callers that hold the values directly.
 */
package unnamed;

import dagger.internal.Provider;

public final class SyncConfigFactory implements Factory2 {
    public final BlogModuleFactory module;

    public final Provider<SourceInput> sourceInputProvider;

    public final Provider<ConfigInput> configInputProvider;

    public final Provider<EntityLayoutViewDependencies> dependenciesProvider;

    public final Provider<DeviceInput> deviceInputProvider;

    public SyncConfigFactory(BlogModuleFactory module, Provider<SourceInput> sourceInputProvider,
            Provider<ConfigInput> configInputProvider, Provider<EntityLayoutViewDependencies> dependenciesProvider,
            Provider<DeviceInput> deviceInputProvider) {
        this.module = module;
        this.sourceInputProvider = sourceInputProvider;
        this.configInputProvider = configInputProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.deviceInputProvider = deviceInputProvider;
    }

    public static SyncConfigFactory create(BlogModuleFactory module, Provider<SourceInput> sourceInputProvider,
            Provider<ConfigInput> configInputProvider, Provider<EntityLayoutViewDependencies> dependenciesProvider,
            Provider<DeviceInput> deviceInputProvider) {
        return new SyncConfigFactory(module, sourceInputProvider, configInputProvider, dependenciesProvider, deviceInputProvider);
    }

    public static ComposableContent provideConfig(BlogModuleFactory instance, SourceInput sourceInput, ConfigInput configInput,
                                                          EntityLayoutViewDependencies dependencies, DeviceInput deviceInput) {
        return (ComposableContent) Preconditions3.checkNotNull(instance.createGridLayout(sourceInput, configInput, dependencies, deviceInput));
    }

    @Override
    public ComposableContent get() {
        // All four providers are resolved in argument order on each call, and no result is kept,
        // so every get calls createGridLayout again.
        return provideConfig(module, sourceInputProvider.get(), configInputProvider.get(), dependenciesProvider.get(), deviceInputProvider.get());
    }
}
