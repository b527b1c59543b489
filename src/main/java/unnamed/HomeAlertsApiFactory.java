/*
 * Dependency factory for HomeAlertsApi: get pulls a RetrofitClient from its provider on each call
 * and hands it to HomeAlertsModule.provideHomeAlertsApi, and the static provideHomeAlertsApi wraps
 * the result in Preconditions3.checkNotNull. create is a static alternative to the constructor.
 */
package unnamed;

import com.evtetec.abcnews.homealerts.repository.HomeAlertsApi;

import dagger.internal.Provider;

public final class HomeAlertsApiFactory implements Factory2 {
    public final Provider<RetrofitClient> homeAlertsRetrofitClientProvider;
    public final HomeAlertsModule module;

    public HomeAlertsApiFactory(HomeAlertsModule homeAlertsModule, Provider<RetrofitClient> provider) {
        this.module = homeAlertsModule;
        this.homeAlertsRetrofitClientProvider = provider;
    }

    public static HomeAlertsApiFactory create(HomeAlertsModule homeAlertsModule, Provider<RetrofitClient> provider) {
        return new HomeAlertsApiFactory(homeAlertsModule, provider);
    }

    public static HomeAlertsApi provideHomeAlertsApi(HomeAlertsModule homeAlertsModule, RetrofitClient retrofitClient) {
        return (HomeAlertsApi) Preconditions3.checkNotNull(homeAlertsModule.provideHomeAlertsApi(retrofitClient));
    }

    @Override // unnamed.Factory2
    public HomeAlertsApi get() {
        // Nothing is cached here; each get asks the provider again and makes a new call to the
        // module.
        return provideHomeAlertsApi(this.module, this.homeAlertsRetrofitClientProvider.get());
    }
}
