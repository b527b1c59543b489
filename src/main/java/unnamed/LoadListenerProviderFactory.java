/*
 * Factory that builds a LoadListener on each get() by reading a LoadSource and a PlayerPresenter
 * from its providers and passing them to PlayerModule3.provideLoadListener. The static provide
 * lets callers pass ready values without providers, and create simply constructs the factory.
 */
package unnamed;

import dagger.internal.Provider;

public final class LoadListenerProviderFactory implements Factory2 {
    public final PlayerModule3 factory;
    public final Provider sourceProvider;
    public final Provider presenterProvider;

    public LoadListenerProviderFactory(PlayerModule3 factory,
                                       Provider sourceProvider,
                                       Provider presenterProvider) {
        this.factory = factory;
        this.sourceProvider = sourceProvider;
        this.presenterProvider = presenterProvider;
    }

    public static LoadListenerProviderFactory create(PlayerModule3 factory,
                                                     Provider sourceProvider,
                                                     Provider presenterProvider) {
        return new LoadListenerProviderFactory(factory, sourceProvider, presenterProvider);
    }

    public static LoadListener provide(PlayerModule3 factory, LoadSource source,
                                        PlayerPresenter presenter) {
        // The module's result passes through Preconditions3.checkNotNull before the cast.
        return (LoadListener) Preconditions3.checkNotNull(
                factory.provideLoadListener(source, presenter));
    }

    @Override
    public LoadListener get() {
        // Nothing is cached, so each call asks both providers again.
        return provide(factory, (LoadSource) sourceProvider.get(), (PlayerPresenter) presenterProvider.get());
    }
}
