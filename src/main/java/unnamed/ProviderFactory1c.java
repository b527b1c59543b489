/*
 * Provider that builds a SnackbarActionsFactory on each get by calling the module's
 * createSwipeDelegate with resource strings and a boolean flag, both taken from providers. The
 * result passes through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory1c
    implements Factory2 {
  public final HomeFeedDependenciesModule module;
  public final Provider provider;
  public final Provider flagProvider;

  public ProviderFactory1c(HomeFeedDependenciesModule module, Provider provider, Provider flagProvider) {
    this.module = module;
    this.provider = provider;
    this.flagProvider = flagProvider;
  }

  public static ProviderFactory1c create(HomeFeedDependenciesModule module, Provider provider, Provider flagProvider) {
    return new ProviderFactory1c(module, provider, flagProvider);
  }

  public static SnackbarActionsFactory provideHelper(HomeFeedDependenciesModule module, ResourceStrings resources, boolean flag) {
    return Preconditions3.checkNotNull(module.createSwipeDelegate(resources, flag));
  }

  @Override
  public SnackbarActionsFactory get() {
    // The flag provider must yield a non-null Boolean, because unboxing null throws
    // NullPointerException.
    return provideHelper(module, (ResourceStrings)provider.get(), ((Boolean)flagProvider.get()).booleanValue());
  }
}
