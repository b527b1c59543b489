package com.evtetec.dmp.media3.sdk

import okhttp3.Interceptor

/**
 * Overrides the cache URL of every request whose path is not an uncacheable media file
 * with a path-only URL (http://cache.local/{pathKey}), so query parameters are not part
 * of the cache key. Uncacheable media paths (by extension) keep the default full-URL key.
 */
class CacheKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // Media segments keep the default full-URL cache key; FileInterceptor also marks their
        // responses no-store.
        if (isUncacheableByPath(request.url.encodedPath)) {
            return chain.proceed(request)
        }
        val pathKey = playlistCacheKeyFromUrl(request.url)
        // If the path key doesn't form a valid URL, the request goes out unchanged with its
        // default key.
        val overrideUrl = playlistCacheOverrideUrl(pathKey) ?: return chain.proceed(request)
        val newRequest = request.newBuilder()
            .cacheUrlOverride(overrideUrl)
            .build()
        return chain.proceed(newRequest)
    }
}
