/*
 * Supplies a ConfigImpl for dependency injection. get() reads the config options and dependency
 * holder from the two providers on each call and passes them to the module's provideConfig. The
 * result goes through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ConfiguredProviderFactory implements Factory2 {
    public final RequestBuilder7 module;
    public final Provider configProvider;
    public final Provider dependencyProvider;

    public ConfiguredProviderFactory(RequestBuilder7 module, Provider configProvider, Provider dependencyProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ConfiguredProviderFactory create(RequestBuilder7 module, Provider configProvider, Provider dependencyProvider) {
        return new ConfiguredProviderFactory(module, configProvider, dependencyProvider);
    }

    /**
     * Static so callers can build a config from the module directly, with no factory instance.
     */
    public static ConfigImpl provide(RequestBuilder7 module, ConfigImpl.ConfigOptions configOptions, DependencyHolder dependencyHolder) {
        return (ConfigImpl) Preconditions3.checkNotNull(module.provideConfig(configOptions, dependencyHolder));
    }

    @Override
    public ConfigImpl get() {
        return provide(this.module, (ConfigImpl.ConfigOptions) this.configProvider.get(), (DependencyHolder) this.dependencyProvider.get());
    }
}
