/*
 * Dagger-style factory that produces EntityLayoutViewDependencies for the watch-podcast screen.
 * get reads the activity and three theme configurations from their providers and passes them, with
 * the module, to provideWatchPodcast. That method calls module.provide and passes the result
 * through Preconditions3.checkNotNull.
 */
package unnamed;

import com.evtetec.abcnews.watchpodcast.layout.WatchPodcastActivity;

import dagger.internal.Provider;

public final class WatchPodcastFactory implements Factory2 {
    public final ModuleHolder module;

    /**
     * The constructor takes its providers in this order: activity, application theme
     * configuration, custom theme, layout theme. create and get depend on the same order.
     */
    public final Provider activityProvider;

    public final Provider themeConfigurationProvider;

    public final Provider customThemeProvider;

    public final Provider layoutThemeProvider;

    public WatchPodcastFactory(ModuleHolder module2, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.module = module2;
        this.activityProvider = provider;
        this.themeConfigurationProvider = provider2;
        this.customThemeProvider = provider3;
        this.layoutThemeProvider = provider4;
    }

    public static WatchPodcastFactory create(ModuleHolder module2, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new WatchPodcastFactory(module2, provider, provider2, provider3, provider4);
    }

    public static EntityLayoutViewDependencies provideWatchPodcast(ModuleHolder module2, WatchPodcastActivity watchPodcastActivity, CuentoApplicationThemeConfiguration themeConfiguration, CustomThemeConfiguration customThemeConfiguration, LayoutThemeConfiguration layoutThemeConfiguration) {
        return (EntityLayoutViewDependencies) Preconditions3.checkNotNull(module2.provide(watchPodcastActivity, themeConfiguration, customThemeConfiguration, layoutThemeConfiguration));
    }

    @Override
    public EntityLayoutViewDependencies get() {
        // The providers are queried again on every get; a provider that yields the wrong type
        // fails with ClassCastException at these casts.
        return provideWatchPodcast(this.module, (WatchPodcastActivity) this.activityProvider.get(), (CuentoApplicationThemeConfiguration) this.themeConfigurationProvider.get(), (CustomThemeConfiguration) this.customThemeProvider.get(), (LayoutThemeConfiguration) this.layoutThemeProvider.get());
    }
}
