/*
 * Supplies EntityLayoutViewDependencies by resolving an activity, three theme configurations and a
 * weather header binder from their providers. It passes them to the module's
 * provideEntityLayoutViewDependencies. create only builds the factory, and get resolves every
 * provider on each call. The static provide makes the module call and routes the result through
 * Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class EntityLayoutDependenciesFactory implements Factory2<EntityLayoutViewDependencies> {
  /**
   * The module is held directly rather than through a provider and receives every provide call.
   */
  public final NetworkRepository module;
  public final Provider<AppCompatActivity> activityProvider;
  public final Provider<AppThemeConfiguration> appThemeConfigurationProvider;
  public final Provider<CustomThemeConfiguration> customThemeConfigurationProvider;
  public final Provider<LayoutThemeConfiguration> layoutThemeConfigurationProvider;
  public final Provider<WeatherHeaderBinder> weatherHeaderBinderProvider;

  public EntityLayoutDependenciesFactory(NetworkRepository module,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppThemeConfiguration> appThemeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeConfigurationProvider,
      Provider<LayoutThemeConfiguration> layoutThemeConfigurationProvider,
      Provider<WeatherHeaderBinder> weatherHeaderBinderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.appThemeConfigurationProvider = appThemeConfigurationProvider;
    this.customThemeConfigurationProvider = customThemeConfigurationProvider;
    this.layoutThemeConfigurationProvider = layoutThemeConfigurationProvider;
    this.weatherHeaderBinderProvider = weatherHeaderBinderProvider;
  }

  @Override
  public EntityLayoutViewDependencies get() {
    // Each get queries every provider again, so whether instances are shared depends on how those
    // providers are scoped.
    return provide(module, activityProvider.get(), appThemeConfigurationProvider.get(),
        customThemeConfigurationProvider.get(), layoutThemeConfigurationProvider.get(),
        weatherHeaderBinderProvider.get());
  }

  public static EntityLayoutDependenciesFactory create(NetworkRepository module,
      Provider<AppCompatActivity> activityProvider,
      Provider<AppThemeConfiguration> appThemeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeConfigurationProvider,
      Provider<LayoutThemeConfiguration> layoutThemeConfigurationProvider,
      Provider<WeatherHeaderBinder> weatherHeaderBinderProvider) {
    // Only stores the module and providers; nothing is resolved until get.
    return new EntityLayoutDependenciesFactory(module, activityProvider, appThemeConfigurationProvider,
        customThemeConfigurationProvider, layoutThemeConfigurationProvider, weatherHeaderBinderProvider);
  }

  /**
   * Static so the module call can be made without a factory instance; the arguments reach the
   * module in the order they arrive.
   */
  public static EntityLayoutViewDependencies provide(NetworkRepository instance,
      AppCompatActivity activity,
      AppThemeConfiguration appThemeConfiguration, CustomThemeConfiguration customThemeConfiguration,
      LayoutThemeConfiguration layoutThemeConfiguration, WeatherHeaderBinder weatherHeaderBinder) {
    return Preconditions3.checkNotNullFromProvides(instance.provideEntityLayoutViewDependencies(activity,
        appThemeConfiguration, customThemeConfiguration, layoutThemeConfiguration, weatherHeaderBinder));
  }
}
