/*
 * Dagger-style factory that, on each get call, reads a dependency and media source info from its
 * providers and asks the module to create a store from them. provideSortModel casts the result to
 * PlayerPresenter after Preconditions3.checkNotNull, so the store the module creates must be a
 * PlayerPresenter.
 */
package unnamed;

import dagger.internal.Provider;

public final class SortModelFactory implements Factory2 {

  public final Provider dependencyProvider;

  public final ModuleProviders module;

  public final Provider sourceInfoProvider;

  public SortModelFactory(ModuleProviders module,
                          Provider dependencyProvider,
                          Provider sourceInfoProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
    this.sourceInfoProvider = sourceInfoProvider;
  }

  public static SortModelFactory create(ModuleProviders module,
                                        Provider dependencyProvider,
                                        Provider sourceInfoProvider) {
    return new SortModelFactory(module, dependencyProvider,
      sourceInfoProvider);
  }

  public static PlayerPresenter provideSortModel(ModuleProviders module,
                                                 Dependency2 dependency, MediaSourceInfo sourceInfo) {
    return (PlayerPresenter) Preconditions3.checkNotNull(
      module.createStore(dependency, sourceInfo));
  }

  @Override
  public PlayerPresenter get() {
    // Each provider value is cast to its expected type, so a provider of the wrong type fails here
    // with ClassCastException.
    return provideSortModel(module, (Dependency2) dependencyProvider.get(),
      (MediaSourceInfo) sourceInfoProvider.get());
  }
}
