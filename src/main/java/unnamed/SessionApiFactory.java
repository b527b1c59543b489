/*
 * A Dagger factory that builds a SessionApi by asking the module for it, with an ApiComponent and
 * StandardQueryParameters pulled from their providers each time get is called.
 */
package unnamed;

import com.evtetec.api.session.SessionApi;

import dagger.internal.Provider;

public final class SessionApiFactory implements Factory2 {
    public final Provider apiProvider;
    public final ApiModule module;
    public final Provider sessionProvider;

    public SessionApiFactory(ApiModule module, Provider provider, Provider provider2) {
        this.module = module;
        this.apiProvider = provider;
        this.sessionProvider = provider2;
    }

    public static SessionApiFactory create(ApiModule module, Provider provider, Provider provider2) {
        return new SessionApiFactory(module, provider, provider2);
    }

    public static SessionApi provideSessionApi(ApiModule module, ApiComponent apiComponent, StandardQueryParameters standardQueryParameters) {
        return Preconditions3.checkNotNullFromProvides(module.sessionApi(apiComponent, standardQueryParameters));
    }

    @Override
    public SessionApi get() {
        // The first provider supplies the component and the second, held in sessionProvider,
        // supplies the query parameters; both results are cast without checks.
        return provideSessionApi(this.module, (ApiComponent) this.apiProvider.get(), (StandardQueryParameters) this.sessionProvider.get());
    }
}
