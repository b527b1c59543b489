/*
 * Dagger-style factory that builds a LoadListener on each get(). It takes a PlayerPresenter from
 * requestProvider and a DefaultFeatureContext.Builder from optionsProvider and passes both to
 * PlayerModule.provideLoadListener. The module's result is wrapped in Preconditions3.checkNotNull.
 * The static provideSession makes the same call for callers that already hold the values.
 */
package unnamed;

import dagger.internal.Provider;

public final class SessionProviderFactory implements ValueFactory {
    public final Provider optionsProvider;
    public final PlayerModule module;
    public final Provider requestProvider;

    public SessionProviderFactory(PlayerModule module, Provider requestProvider, Provider optionsProvider) {
        this.module = module;
        this.requestProvider = requestProvider;
        this.optionsProvider = optionsProvider;
    }

    public static SessionProviderFactory create(PlayerModule module, Provider requestProvider, Provider optionsProvider) {
        return new SessionProviderFactory(module, requestProvider, optionsProvider);
    }

    public static LoadListener provideSession(PlayerModule module, PlayerPresenter presenter, DefaultFeatureContext.Builder builder) {
        return (LoadListener) Preconditions3.checkNotNull(module.provideLoadListener(presenter, builder));
    }

    @Override
    public LoadListener get() {
        return provideSession(this.module, (PlayerPresenter) this.requestProvider.get(), (DefaultFeatureContext.Builder) this.optionsProvider.get());
    }
}
