/*
 * Builds an AgeGatingPresenter from a module and four providers. Each get pulls an activity, feed
 * dependencies, a Dependency2 and a view configuration provider from them, casts each one, and
 * passes them to the module's providePresenter. The result then goes through
 * Preconditions3.checkNotNull before it is returned.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import dagger.internal.Provider;

public final class PresenterFactory4 implements Factory2 {
  public final AgeGatingInjectorModule module;

  public final Provider activityProvider;

  public final Provider sessionProvider;

  public final Provider schedulerProvider;

  public final Provider configProvider;

  public PresenterFactory4(
      AgeGatingInjectorModule module,
      Provider activityProvider,
      Provider sessionProvider,
      Provider schedulerProvider,
      Provider configProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
  }

  public static PresenterFactory4 create(
      AgeGatingInjectorModule module,
      Provider activityProvider,
      Provider sessionProvider,
      Provider schedulerProvider,
      Provider configProvider) {
    return new PresenterFactory4(
        module, activityProvider, sessionProvider, schedulerProvider, configProvider);
  }

  /**
   * Static, so the same construction can run with explicit arguments and no factory instance.
   */
  public static AgeGatingPresenter provide(AgeGatingInjectorModule module, ComponentActivity activity, FeedDependencies onDeviceTestSession, Dependency2 self, ViewConfigurationProvider onelinkConfig) {
        return (AgeGatingPresenter) Preconditions3.checkNotNull(module.providePresenter(activity, onDeviceTestSession,
             self, onelinkConfig));
  }

  @Override
  public AgeGatingPresenter get() {
    // The providers are read again on every call, so each get builds from the values they supply
    // at that moment; a provider that supplies the wrong type fails here with ClassCastException.
    return provide(
        module,
        (ComponentActivity) activityProvider.get(),
        (FeedDependencies) sessionProvider.get(),
        (Dependency2) schedulerProvider.get(),
        (ViewConfigurationProvider) configProvider.get());
  }
}
