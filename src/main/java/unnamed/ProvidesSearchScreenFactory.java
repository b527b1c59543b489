/*
 * Factory that builds the search screen renderer from SearchListModule. Each get first pulls a
 * ListFactoryConfiguration from the injected provider and then passes it to provideSearchScreen.
 * checkNotNullFromProvides rejects a null renderer. A new configuration and a new renderer are
 * requested on every call.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidesSearchScreenFactory implements Factory2 {
    public final SearchListModule module;
    public final Provider configurationProvider;

    public ProvidesSearchScreenFactory(SearchListModule module, Provider configurationProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
    }

    public static ProvidesSearchScreenFactory create(SearchListModule searchListModule, Provider provider) {
        return new ProvidesSearchScreenFactory(searchListModule, provider);
    }

    public static ComposableRenderer2 provideSearchScreen(SearchListModule searchListModule, ListFactoryConfiguration configuration) {
        return Preconditions3.checkNotNullFromProvides(searchListModule.provideSearchScreen(configuration));
    }

    @Override
    public ComposableRenderer2 get() {
        // The provider's untyped result is cast, so a provider of another type fails here with
        // ClassCastException.
        return provideSearchScreen(this.module, (ListFactoryConfiguration) this.configurationProvider.get());
    }
}
