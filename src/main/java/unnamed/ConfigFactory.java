/*
 * Dagger-style factory that, on each get, asks the wrapped module for its config and returns it as
 * an AppConfig after passing it through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ConfigFactory implements Factory2 {
    public final ProvidersModuleAccessor module;

    public ConfigFactory(ProvidersModuleAccessor moduleConsumerProviders) {
        this.module = moduleConsumerProviders;
    }

    public static ConfigFactory create(ProvidersModuleAccessor moduleConsumerProviders) {
        return new ConfigFactory(moduleConsumerProviders);
    }

    /**
     * Static form that get delegates to, usable without a factory instance.
     */
    public static AppConfig provide(ProvidersModuleAccessor moduleConsumerProviders) {
        return (AppConfig) Preconditions3.checkNotNull(moduleConsumerProviders.provideConfig());
    }

    @Override
    public AppConfig get() {
        return provide(this.module);
    }
}
