/*
 * Factory that builds a PlayerFactory through AppDependenciesModule.createPlayerFactory and
 * fetches the four arguments from injected providers on every get call.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class SessionModuleFactory2 implements Factory2 {
    public final Provider applicationProvider;
    public final Provider configProvider;
    public final AppDependenciesModule module;
    public final Provider networkProvider;
    public final Provider playerProvider;

    /**
     * Arguments come as the module followed by providers for the Application,
     * AdvertisingIdProvider2, AppComponent3 and NonceProvider, and create keeps that order.
     */
    public SessionModuleFactory2(AppDependenciesModule appDependenciesModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.module = appDependenciesModule;
        this.applicationProvider = provider;
        this.configProvider = provider2;
        this.playerProvider = provider3;
        this.networkProvider = provider4;
    }

    public static SessionModuleFactory2 create(AppDependenciesModule appDependenciesModule, Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new SessionModuleFactory2(appDependenciesModule, provider, provider2, provider3, provider4);
    }

    public static PlayerFactory provideSession(AppDependenciesModule appDependenciesModule, Application application, AdvertisingIdProvider2 advertisingIdProvider2, AppComponent3 appComponent3, NonceProvider nonceProvider) {
        return (PlayerFactory) Preconditions3.checkNotNull(appDependenciesModule.createPlayerFactory(application, advertisingIdProvider2, appComponent3, nonceProvider));
    }

    @Override
    public PlayerFactory get() {
        // Fields map to arguments by position: applicationProvider to Application, configProvider
        // to AdvertisingIdProvider2, playerProvider to AppComponent3 and networkProvider to
        // NonceProvider; each provider is queried again on every call.
        return provideSession(this.module, (Application) this.applicationProvider.get(), (AdvertisingIdProvider2) this.configProvider.get(), (AppComponent3) this.playerProvider.get(), (NonceProvider) this.networkProvider.get());
    }
}
