/*
 * On each get, this factory reads the list factory configuration, the configuration provider and
 * the render callback from their providers. It passes them to the home-feed module to build a
 * PlayerRunner, and the not-null check rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ViewProvideFactory implements Factory2<PlayerRunner> {
    public final HomeFeedDependenciesModule module;
    public final Provider<ConfigurationProvider2> configurationProviderProvider;
    public final Provider<ListFactoryConfiguration> listFactoryConfigurationProvider;
    public final Provider<ComposableContent3> renderProvider;

    /**
     * The parameter order differs from the field declaration order: the list configuration
     * provider comes before the configuration provider, and create and get keep that same order.
     */
    public ViewProvideFactory(HomeFeedDependenciesModule module, Provider<ListFactoryConfiguration> listFactoryConfigurationProvider, Provider<ConfigurationProvider2> configurationProviderProvider, Provider<ComposableContent3> renderProvider) {
        this.module = module;
        this.listFactoryConfigurationProvider = listFactoryConfigurationProvider;
        this.configurationProviderProvider = configurationProviderProvider;
        this.renderProvider = renderProvider;
    }

    @Override
    public PlayerRunner get() {
        // Each get resolves all three providers again, in order, so any reuse or scoping depends
        // on those providers rather than on this class.
        return proxyProvidePlayerRunner(this.module, this.listFactoryConfigurationProvider.get(), this.configurationProviderProvider.get(), this.renderProvider.get());
    }

    public static ViewProvideFactory create(HomeFeedDependenciesModule module, Provider<ListFactoryConfiguration> listFactoryConfigurationProvider, Provider<ConfigurationProvider2> configurationProviderProvider, Provider<ComposableContent3> renderProvider) {
        return new ViewProvideFactory(module, listFactoryConfigurationProvider, configurationProviderProvider, renderProvider);
    }

    public static PlayerRunner proxyProvidePlayerRunner(HomeFeedDependenciesModule instance, ListFactoryConfiguration listFactoryConfiguration, ConfigurationProvider2 configurationProvider, ComposableContent3 render) {
        return (PlayerRunner) Preconditions3.checkNotNull(instance.createPlayerRunner(listFactoryConfiguration, configurationProvider, render));
    }
}
