/*
 * Factory that maps the Dependency2 from its provider to a ProfileRequest via
 * ResultMapper6.toProfileRequest and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionProviderFactory implements Factory2 {
    public final ResultMapper6 module;
    public final Provider provider;

    public SessionProviderFactory(ResultMapper6 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SessionProviderFactory create(ResultMapper6 module, Provider provider) {
        return new SessionProviderFactory(module, provider);
    }

    public static ProfileRequest provideSession(ResultMapper6 module, Dependency2 dependency) {
        ProfileRequest request = module.toProfileRequest(dependency);
        return (ProfileRequest) Preconditions3.checkNotNull(request);
    }

    @Override
    public ProfileRequest get() {
        // The provider's value is cast to Dependency2, so a provider of any other type fails with
        // ClassCastException on get().
        return provideSession(module, (Dependency2) provider.get());
    }
}
