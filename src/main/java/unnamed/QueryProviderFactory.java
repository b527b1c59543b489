/*
 * Dagger-style factory for Courier. get takes a Courier from its provider and passes it to the
 * module's provideQuery, and the result is checked by Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;

public final class QueryProviderFactory implements Factory2 {
    public final QueryModule module;
    public final Provider provider;

    public QueryProviderFactory(QueryModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static QueryProviderFactory create(QueryModule module, Provider provider) {
        return new QueryProviderFactory(module, provider);
    }

    @Override
    public Courier get() {
        // The provider is resolved on every call, so whether instances are shared depends on that
        // provider's scoping.
        Courier query = provideQuery(this.module, (Courier) this.provider.get());
        return query;
    }

    public static Courier provideQuery(QueryModule module, Courier courier) {
        Courier query = Preconditions3.checkNotNullFromProvides(module.provideQuery(courier));
        return query;
    }
}
