/*
 * Assembles a new ModuleInstance from injected providers on every get call. Most providers are
 * read through get. The context, settings and id providers are instead cast to ContextProvider,
 * ConfigProvider3 and IdSource and queried directly, so each of those three must be of that type
 * or the cast throws. Each call also creates two new Cache objects, so no two instances built here
 * share a cache.
 */
package unnamed;

import android.content.Context;

public final class ModuleFactory2 implements Factory {
    public final Provider2 clientProvider;
    public final Provider2 configProvider;
    public final Provider2 contextProvider;
    public final Provider2 factoryProvider;
    public final Provider2 idProvider;
    public final Provider2 repositoryProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 settingsProvider;
    public final Provider2 storeProvider;
    public final Provider2 analyticsProvider;

    /**
     * The parameter order differs from the field declaration order, so callers must follow the
     * parameter order.
     */
    public ModuleFactory2(Provider2 storeProvider, Provider2 clientProvider, Provider2 configProvider, Provider2 contextProvider, Provider2 settingsProvider, Provider2 repositoryProvider, Provider2 factoryProvider, Provider2 analyticsProvider, Provider2 schedulerProvider, Provider2 idProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.factoryProvider = factoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulerProvider = schedulerProvider;
        this.idProvider = idProvider;
    }

    @Override
    public final Object get() {
        AnalyticsStore store = (AnalyticsStore) this.storeProvider.get();
        ClientHolder client = (ClientHolder) this.clientProvider.get();
        ConfigHolder configHolder = (ConfigHolder) this.configProvider.get();
        // Cast instead of get: a context provider of any other type throws ClassCastException
        // here.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        ConfigSnapshot config = ((ConfigProvider3) this.settingsProvider).getConfig();
        RepositoryHolder repository = (RepositoryHolder) this.repositoryProvider.get();
        AdManager2 adManager2 = (AdManager2) this.factoryProvider.get();
        Cache cache = new Cache();
        Cache cache2 = new Cache();
        String id = ((IdSource) this.idProvider).get();
        // The argument order fixes which value reaches which ModuleInstance parameter. The two
        // caches are separate fresh objects.
        return new ModuleInstance(store, client, configHolder, context, config, repository, adManager2, cache, cache2, id);
    }
}
