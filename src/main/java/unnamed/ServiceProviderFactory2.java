/*
 * Factory for a PlayerTracksData built by AppDependenciesModule.createLifecycleObserver from the
 * Application. get() asks the provider for the Application on each call and hands it to the static
 * provideService. provideService passes the result through Preconditions3.checkNotNull and can
 * also be called directly with an Application.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ServiceProviderFactory2 implements Factory2 {
    public final AppDependenciesModule module;
    public final Provider<Application> applicationProvider;

    public ServiceProviderFactory2(AppDependenciesModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ServiceProviderFactory2 create(AppDependenciesModule module, Provider<Application> applicationProvider) {
        return new ServiceProviderFactory2(module, applicationProvider);
    }

    public static PlayerTracksData provideService(AppDependenciesModule module, Application application) {
        return (PlayerTracksData) Preconditions3.checkNotNull(module.createLifecycleObserver(application));
    }

    @Override
    public PlayerTracksData get() {
        return provideService(this.module, this.applicationProvider.get());
    }
}
