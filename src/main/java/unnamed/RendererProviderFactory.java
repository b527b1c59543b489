/*
 * Supplies a renderer by asking the factory to build a padding spec from a configuration taken
 * from a provider on each call.
 */
package unnamed;

import dagger.internal.Provider;

public final class RendererProviderFactory implements Factory2 {
    public RendererProviderFactory(final BrowseLandingFeedFactory factory, final Provider grey) {
        super();
        this.factory = factory;
        this.configurationProvider = grey;
    }

    public static RendererProviderFactory create(final BrowseLandingFeedFactory factory, final Provider grey) {
        return new RendererProviderFactory(factory, grey);
    }

    @Override
    public ComposableRenderer2 get() {
        // The configuration is fetched fresh on every get and is not cached.
        return provideRenderer(this.factory, (ListFactoryConfiguration) this.configurationProvider.get());
    }

    public static ComposableRenderer2 provideRenderer(final BrowseLandingFeedFactory factory, final ListFactoryConfiguration listFactoryConfiguration) {
        // A null renderer from the factory fails here instead of reaching callers.
        return (ComposableRenderer2) Preconditions3.checkNotNull(factory.buildPaddingSpec(
                listFactoryConfiguration));
    }

    public final BrowseLandingFeedFactory factory;
    public final Provider configurationProvider;
}
