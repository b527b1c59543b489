/*
 * Dependency-injection factory for LayoutThemeConfiguration: get fetches a configuration from the
 * provider, passes it through module.provideConfiguration, and fails through
 * Preconditions3.checkNotNull if the module returns null. The static create and provideDependency
 * methods follow the same path for callers without a factory instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class CoreDependencyFactory implements Factory2 {
    public final Provider dependencyProvider;
    public final ConfigModule module;

    public CoreDependencyFactory(ConfigModule configModule, Provider provider) {
        this.module = configModule;
        this.dependencyProvider = provider;
    }

    public static CoreDependencyFactory create(ConfigModule configModule, Provider provider) {
        return new CoreDependencyFactory(configModule, provider);
    }

    public static LayoutThemeConfiguration provideDependency(ConfigModule configModule, LayoutThemeConfiguration layoutThemeConfiguration) {
        return Preconditions3.checkNotNull(configModule.provideConfiguration(layoutThemeConfiguration));
    }

    @Override
    public LayoutThemeConfiguration get() {
        return provideDependency(this.module, (LayoutThemeConfiguration) this.dependencyProvider.get());
    }
}
