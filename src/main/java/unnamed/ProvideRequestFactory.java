/*
 * Dependency-injection factory that produces a SearchDataSource. Each get call pulls a fresh
 * ConfigurationLoader from the provider and asks the module to build the data source from it. The
 * result passes through Preconditions3.requireNonNull before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideRequestFactory implements Factory2 {
    public final RequestModule module;
    public final Provider inputProvider;

    public ProvideRequestFactory(RequestModule module, Provider inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public SearchDataSource get() {
        return provideFromInput(module, (ConfigurationLoader) inputProvider.get());
    }

    public static ProvideRequestFactory create(RequestModule module, Provider inputProvider) {
        return new ProvideRequestFactory(module, inputProvider);
    }

    public static SearchDataSource provideFromInput(RequestModule module, ConfigurationLoader input) {
        SearchDataSource result = module.provideDataSource(input);
        return Preconditions3.requireNonNull(result);
    }
}
