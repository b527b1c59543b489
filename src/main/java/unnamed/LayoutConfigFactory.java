/*
 * Supplies a LayoutConfig that FeedConfigurationModule builds from a ListFactoryConfiguration,
 * which is obtained from a provider.
 */
package unnamed;

import dagger.internal.Provider;

public final class LayoutConfigFactory implements Factory2 {
    public final FeedConfigurationModule module;
    public final Provider provider;

    public LayoutConfigFactory(FeedConfigurationModule module, Provider listFactoryConfiguration) {
        this.module = module;
        this.provider = listFactoryConfiguration;
    }

    public static LayoutConfigFactory create(FeedConfigurationModule module, Provider provider) {
        return new LayoutConfigFactory(module, provider);
    }

    public static LayoutConfig provideLayoutConfig(FeedConfigurationModule module, ListFactoryConfiguration listFactoryConfiguration) {
        return (LayoutConfig) Preconditions3.checkNotNullFromProvides(module.buildLayoutConfig(listFactoryConfiguration));
    }

    @Override
    public LayoutConfig get() {
        // Calls provider.get on every call and hands the result to provideLayoutConfig, which
        // routes the module's LayoutConfig through Preconditions3.checkNotNullFromProvides.
        return LayoutConfigFactory.provideLayoutConfig(module, (ListFactoryConfiguration) provider.get());
    }
}
