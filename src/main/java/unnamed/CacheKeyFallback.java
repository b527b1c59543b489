/*
 * Error mapper that logs the failure, puts on the RemoteConfigCache a new CacheRequest built from
 * that cache's own request, and returns the cache's result as the replacement value.
 */
package unnamed;

/**
 * Falls back to the legacy flow when getting a cache key fails.
 */
public final class CacheKeyFallback implements FunctionMapper
{
    public final RemoteConfigCache cacheManager;
    
    public CacheKeyFallback(final RemoteConfigCache cacheManager) {
        this.cacheManager = cacheManager;
    }
    
    @Override
    public final Object apply(final Object e) {
        Logger9.e("", (ErrorInfo)e);
        AdsLog.logVerbose("Failed to get a cache key, reverting to legacy flow.");
        final RemoteConfigCache cacheManager = this.cacheManager;
        RemoteConfigCache.setCache(cacheManager, new CacheRequest(null, RemoteConfigCache.buildRequest(cacheManager), null));
        return RemoteConfigCache.getCache(this.cacheManager);
    }
}
