/*
 * Factory2 that holds an AppDependenciesModule and, on every get, asks it for a
 * ConfigurationManager through the static provideConfigurationManager. The module's result passes
 * through Preconditions3.checkNotNull before the cast, and nothing is cached, so each get calls
 * the module again.
 */
package unnamed;

public final class ConfigurationManagerProvider implements Factory2 {
    public final AppDependenciesModule provider;

    public ConfigurationManagerProvider(AppDependenciesModule appDependenciesModule) {
        this.provider = appDependenciesModule;
    }

    public static ConfigurationManagerProvider create(AppDependenciesModule appDependenciesModule) {
        return new ConfigurationManagerProvider(appDependenciesModule);
    }

    public static ConfigurationManager provideConfigurationManager(AppDependenciesModule appDependenciesModule) {
        return (ConfigurationManager) Preconditions3.checkNotNull(appDependenciesModule.provideConfigurationManager());
    }

    @Override
    public ConfigurationManager get() {
        return provideConfigurationManager(this.provider);
    }
}
