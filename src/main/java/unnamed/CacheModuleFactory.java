/*
 * Wraps a CacheModule so that each get() call asks the module for its cache store. The static
 * provideCache does the same work without a factory instance, passing the store through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public final class CacheModuleFactory implements Factory2 {
    public final CacheModule module;

    public CacheModuleFactory(CacheModule cacheModule) {
        module = cacheModule;
    }

    public static CacheModuleFactory create(CacheModule cacheModule) {
        return new CacheModuleFactory(cacheModule);
    }

    public static CacheStore provideCache(CacheModule cacheModule) {
        return Preconditions3.checkNotNull(cacheModule.provideCacheStore());
    }

    @Override
    public CacheStore get() {
        return provideCache(module);
    }
}
