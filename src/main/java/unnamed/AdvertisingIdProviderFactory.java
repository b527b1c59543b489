/*
 * Supplies an AdvertisingIdProvider on demand: get pulls the Application from the held provider
 * and passes it, with the held module, to the static provide method. That method asks the module
 * to build the provider and returns the result after Preconditions3.requireProvided has checked
 * it.
 */
package unnamed;

import android.app.Application;

import com.jalnovo.sdk.advertising.AdvertisingIdProvider;

import dagger.internal.Provider;

public final class AdvertisingIdProviderFactory implements Factory2 {
    public final Provider applicationProvider;
    public final AppDependenciesModule module;
    public AdvertisingIdProviderFactory(AppDependenciesModule appDependenciesModule, Provider provider) {
        this.module = appDependenciesModule;
        this.applicationProvider = provider;
    }
    public static AdvertisingIdProviderFactory create(AppDependenciesModule appDependenciesModule, Provider provider) {
        return new AdvertisingIdProviderFactory(appDependenciesModule, provider);
    }
    public static AdvertisingIdProvider provideAdvertisingIdProvider(AppDependenciesModule appDependenciesModule, Application application) {
        // No instance is kept in this factory, so each get calls the module again.
        return (AdvertisingIdProvider) Preconditions3.requireProvided(appDependenciesModule.createAdvertisingIdProvider(application));
    }

    @Override
    public AdvertisingIdProvider get() {
        return provideAdvertisingIdProvider(this.module, (Application) this.applicationProvider.get());
    }
}
