package unnamed;

/**
 * The module CacheModuleFactory and ModuleProvidesFactory call: provideCacheStore.
 */
public interface CacheModule {
    CacheStore provideCacheStore();
}
