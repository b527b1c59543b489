/*
 * Dagger-style factory for the home feed presenter config. Each get resolves the activity, factory
 * and session providers and passes them to the module, and the result is null-checked before it is
 * returned.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Provider;

public final class ModuleHomeFeedProvider implements Factory2 {
  public final ModuleHomeFeed module;
  public final Provider activityProvider;
  public final Provider factoryProvider;
  public final Provider sessionProvider;

  public ModuleHomeFeedProvider(ModuleHomeFeed module, Provider activityProvider, Provider factoryProvider, Provider sessionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static creator matching the constructor, used by generated component code.
   */
  public static ModuleHomeFeedProvider create(ModuleHomeFeed module, Provider activityProvider, Provider factoryProvider, Provider sessionProvider) {
    return new ModuleHomeFeedProvider(module, activityProvider, factoryProvider, sessionProvider);
  }

  /**
   * The module builds the config; checkNotNull rejects a null result so a missing value fails at
   * the provider rather than at later use.
   */
  public static HomeFeedPresenterConfig provideHomeFeedPresenterConfig(ModuleHomeFeed module, AppCompatActivity activity, HomeFeedPresenterConfig.Factory factory, AppComponent3 session) {
      HomeFeedPresenterConfig config = module.provide(activity, factory, session);
      return (HomeFeedPresenterConfig) Preconditions3.checkNotNull(config);
  }

  /**
   * Providers are resolved on every call, so nothing is cached between calls.
   */
  @Override
  public HomeFeedPresenterConfig get() {
    return provideHomeFeedPresenterConfig(module, (AppCompatActivity) activityProvider.get(), (HomeFeedPresenterConfig.Factory) factoryProvider.get(), (AppComponent3) sessionProvider.get());
  }
}
