/*
 * Dependency-injection factory that turns five injected providers into a
 * ComponentCatalog2.ComponentFactory. get() reads one value from each provider in field order,
 * casts each to the type provideInstance expects, and passes them to
 * ShieldModule.INSTANCE.createShieldConfig. The result goes through
 * Preconditions3.checkNotNullFromProvides before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class DependencyProviderFactory
implements Factory2<ComponentCatalog2.ComponentFactory> {
    /**
     * Going by get(), these five fields supply, in order, NavigationHost, ImageIdResolver,
     * ExperimentConfig, DeviceInfo4 and ResourceStrings.
     */
    public final Provider sourceProvider;
    public final Provider repositoryProvider;
    public final Provider cacheProvider;
    public final Provider pluginProvider;
    public final Provider settingsProvider;

    public DependencyProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.sourceProvider = provider;
        this.repositoryProvider = provider2;
        this.cacheProvider = provider3;
        this.pluginProvider = provider4;
        this.settingsProvider = provider5;
    }

    public static DependencyProviderFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new DependencyProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static entry point for callers that already hold the five dependencies and need no
     * providers.
     */
    public static ComponentCatalog2.ComponentFactory provideInstance(NavigationHost navigationHost, ImageIdResolver imageIdResolver, ExperimentConfig experimentConfig, DeviceInfo4 deviceInfo4, ResourceStrings resourceStrings) {
        return (ComponentCatalog2.ComponentFactory)Preconditions3.checkNotNullFromProvides(ShieldModule.INSTANCE.createShieldConfig(navigationHost, imageIdResolver, experimentConfig, deviceInfo4, resourceStrings));
    }

    @Override
    public ComponentCatalog2.ComponentFactory get() {
        // Every call asks each provider again, so whether values are shared depends on how those
        // providers behave.
        return DependencyProviderFactory.provideInstance((NavigationHost)this.sourceProvider.get(), (ImageIdResolver)this.repositoryProvider.get(), (ExperimentConfig)this.cacheProvider.get(), (DeviceInfo4)this.pluginProvider.get(), (ResourceStrings)this.settingsProvider.get());
    }
}
