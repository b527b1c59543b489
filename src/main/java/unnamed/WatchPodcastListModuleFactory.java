/*
 * Supplies a ComposableRenderer2 by reading a ListFactoryConfiguration from its provider and
 * passing it to the module's provideListFactory, with Preconditions3.checkNotNull applied to the
 * result before the cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class WatchPodcastListModuleFactory implements Factory2 {
  public final WatchPodcastListModule module;

  public final Provider<ListFactoryConfiguration> listFactoryConfigurationProvider;

  public WatchPodcastListModuleFactory(WatchPodcastListModule module,
      Provider<ListFactoryConfiguration> listFactoryConfigurationProvider) {
    this.module = module;
    this.listFactoryConfigurationProvider = listFactoryConfigurationProvider;
  }

  public static WatchPodcastListModuleFactory create(WatchPodcastListModule module,
      Provider<ListFactoryConfiguration> listFactoryConfigurationProvider) {
    return new WatchPodcastListModuleFactory(module, listFactoryConfigurationProvider);
  }

  public static ComposableRenderer2 provideListFactory(
      WatchPodcastListModule instance, ListFactoryConfiguration listFactoryConfiguration) {
    // Being static, this lets a caller that already holds a module and a configuration get the
    // renderer without building a factory; the cast follows the null check.
    return (ComposableRenderer2) Preconditions3.checkNotNull(instance.provideListFactory(listFactoryConfiguration));
  }

  @Override
  public ComposableRenderer2 get() {
    // A configuration is read from the provider on every get, and the module builds a renderer
    // each time; nothing is cached here.
    return provideListFactory(module, listFactoryConfigurationProvider.get());
  }
}
