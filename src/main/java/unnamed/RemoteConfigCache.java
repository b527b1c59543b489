/*
 * Produces a future for a cached remote-config entry and keeps the latest entry in the mutable
 * cache field. loadCached answers from memory when it can; otherwise it creates a bare entry or
 * reads storage. The static helpers let callbacks read, rebuild and replace the owner's cache.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class RemoteConfigCache {

    public final PoolManager config;
    public final CallContext store;
    public final Executor executor;
    public CacheEntry cache;

    public RemoteConfigCache(PoolManager config, CallContext store, Executor executor) {
        this.config = config;
        this.store = store;
        this.executor = executor;
    }

    // Accessors used by the fetch and fallback callbacks.
    public static CacheEntry cacheOf(RemoteConfigCache owner) {
        return owner.cache;
    }

    public static PoolKey requestFor(RemoteConfigCache owner) {
        return owner.createRequest();
    }

    public static void storeCache(RemoteConfigCache owner, CacheEntry entry) {
        owner.cache = entry;
    }

    public final ListenableFuture loadCached() {
        final CacheEntry current = this.cache;
        // A cached entry is returned as-is, and only the other branches pass through
        // CacheResultMapper. With caching off, a new entry holding just a fresh request is stored
        // immediately. Otherwise a MissingCacheException from the storage fetch is routed to
        // CacheFallbackFunction.
        return current != null 
            ? FutureUtils.immediateFuture(current)
            : FutureUtils.transform(
                !(Boolean) RemoteFlags.cacheEnabled.get()
                    ? FutureUtils.immediateFuture(this.cache = new CacheEntry(null, createRequest(), null))
                    : FutureUtils.catchingTyped(
                        FutureUtils.transform(
                            ListenableWrapper.wrap(this.store.getStorage().fetch(this.config.getKey())),
                            new CacheFetchFunction(this),
                            executor),
                        MissingCacheException.class,
                        new CacheFallbackFunction(this),
                        executor),
                new CacheResultMapper(),
                executor);
    }

    public final PoolKey createRequest() {
        ClientRequest request = store.getRequest();
        // The key is derived from the store's current request on every call, so it reflects
        // whatever event data, session ID and settings that request holds at the time.
        return config.createKey(request.eventData, request.sessionId, request.settings);
    }
}
