/*
 * Builds a PipelineProvider: get fetches a fresh value from each of the four providers and passes
 * them, along with the module, to provideInstance. provideInstance calls the module's createRouter
 * and puts the result through a not-null check. Nothing is cached here, so each get calls
 * createRouter again.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidedInstanceFactory implements Factory2<PipelineProvider> {
  public final Provider<Boolean> enabledProvider;

  public final HomeFeedDependenciesModule module;

  public final Provider<ListMatcher> configProvider;

  public final Provider<ThemeSource2> dispatcherProvider;

  public final Provider<ResourceStrings> repositoryProvider;

  public ProvidedInstanceFactory(HomeFeedDependenciesModule module,
      Provider<Boolean> enabledProvider, Provider<ResourceStrings> repositoryProvider,
      Provider<ThemeSource2> dispatcherProvider, Provider<ListMatcher> configProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PipelineProvider get() {
    // enabledProvider yields a Boolean that is unboxed for the boolean parameter, so a null from
    // it throws NullPointerException before createRouter runs.
    return provideInstance(module, enabledProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), configProvider.get());
  }

  public static ProvidedInstanceFactory create(HomeFeedDependenciesModule module,
      Provider<Boolean> enabledProvider, Provider<ResourceStrings> repositoryProvider,
      Provider<ThemeSource2> dispatcherProvider, Provider<ListMatcher> configProvider) {
    // Same as the constructor; the argument order is module, enabled, repository, dispatcher,
    // config.
    return new ProvidedInstanceFactory(module, enabledProvider, repositoryProvider, dispatcherProvider, configProvider);
  }

  public static PipelineProvider provideInstance(HomeFeedDependenciesModule module,
      boolean enabled, ResourceStrings repository, ThemeSource2 dispatcher, ListMatcher config) {
    return Preconditions3.checkNotNull(module.createRouter(enabled, repository, dispatcher, config));
  }
}
