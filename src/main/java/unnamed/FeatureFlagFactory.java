/*
 * Supplies a Boolean feature flag for dependency injection. Each get fetches the AppComponent from
 * its provider and returns the module's isDmpExoEnabled answer for it. Nothing here caches the
 * result.
 */
package unnamed;

import dagger.internal.Provider;

public final class FeatureFlagFactory implements Factory2<Boolean> {
  public final AppDependenciesModule module;

  public final Provider<AppComponent> configProvider;

  public FeatureFlagFactory(AppDependenciesModule module, Provider<AppComponent> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Boolean get() {
    return isFeatureEnabled(module, configProvider.get());
  }

  public static FeatureFlagFactory create(AppDependenciesModule module,
      Provider<AppComponent> configProvider) {
    return new FeatureFlagFactory(module, configProvider);
  }

  public static boolean isFeatureEnabled(AppDependenciesModule instance, AppComponent config) {
    return instance.isDmpExoEnabled(config);
  }
}
