/*
 * Supplies a PreferencesHolder from PreferencesModule.provide, fed by four providers. On every
 * call, get resolves the dependency, cache, SharedPreferences and app component providers in that
 * order and builds a new result through provideService; nothing is cached in this class.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class ServiceProviderFactory5 implements Factory2 {
    public final Provider dependencyProvider;
    public final PreferencesModule module;
    public final Provider cacheProvider;
    public final Provider preferencesProvider;
    public final Provider appComponentProvider;

    public ServiceProviderFactory5(PreferencesModule module, Provider dependencyProvider, Provider cacheProvider, Provider preferencesProvider, Provider appComponentProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.appComponentProvider = appComponentProvider;
    }

    public static ServiceProviderFactory5 create(PreferencesModule module, Provider dependencyProvider, Provider cacheProvider, Provider preferencesProvider, Provider appComponentProvider) {
        return new ServiceProviderFactory5(module, dependencyProvider, cacheProvider, preferencesProvider, appComponentProvider);
    }

    /**
     * Usable without a factory instance; the module's result passes through
     * Preconditions3.checkNotNullFromProvides before it is returned.
     */
    public static PreferencesHolder provideService(PreferencesModule module, Dependency2 dependency, Cache2 cache, SharedPreferences preferences, AppComponent3 appComponent) {
        return Preconditions3.checkNotNullFromProvides(module.provide(dependency, cache, preferences, appComponent));
    }

    @Override
    public PreferencesHolder get() {
        // The casts assume each provider yields the matching type, and a mismatch throws
        // ClassCastException here.
        return provideService(module, (Dependency2) dependencyProvider.get(), (Cache2) cacheProvider.get(), (SharedPreferences) preferencesProvider.get(), (AppComponent3) appComponentProvider.get());
    }
}
