/*
 * Dagger-style factory that builds SearchEffects from a DependencyModule and three providers. Each
 * get call pulls an Integer, an Item3 and a Courier from the providers and hands them to provide.
 * provide calls module.createEffects and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class DelegateFactory implements Factory2 {
    public final DependencyModule dependency;
    public final Provider indexProvider;
    public final Provider configProvider;
    public final Provider contextProvider;

    public DelegateFactory(DependencyModule dependency, Provider indexProvider, Provider configProvider, Provider contextProvider) {
        this.dependency = dependency;
        this.indexProvider = indexProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final SearchEffects get() {
        // The Integer is unboxed for provide's int parameter, so a null from indexProvider throws
        // a NullPointerException here.
        return provide(dependency, (Integer) indexProvider.get(), (Item3) configProvider.get(), (Courier) contextProvider.get());
    }

    /**
     * Static creation path that takes the same arguments, in the same order, as the constructor.
     */
    public static DelegateFactory create(DependencyModule module, Provider indexProvider, Provider configProvider, Provider contextProvider) {
        return new DelegateFactory(module, indexProvider, configProvider, contextProvider);
    }

    /**
     * Static, so it can be called directly with ready values instead of providers.
     */
    public static SearchEffects provide(DependencyModule module, int index, Item3 configRegistry, Courier store) {
        return (SearchEffects) Preconditions3.checkNotNull(module.createEffects(index, configRegistry, store));
    }
}
