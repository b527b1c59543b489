/*
 * Creates an OkHttpEventListener only for playlist requests (path ending in .m3u8) and license
 * requests (path containing obtain-license). Each listener is stored in a 20-entry LRU cache keyed
 * by its URL, or by an override set beforehand with setUrlOverride. Callers later read a
 * listener's results with getListenerForUrl under that same key. All other calls get
 * EventListener.NONE.
 */
package com.evtetec.dmp.internal.network

import android.util.LruCache

import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call
import okhttp3.EventListener

import unnamed.LogLevel2 as LogLevel
import unnamed.Logger2 as Logger

class OkHttpEventListenerFactory : EventListener.Factory, NetworkAnalyticsEventProvider {

    /**
     * Holds at most 20 listeners; the least recently used one is evicted first.
     */
    private val listenerCache =  LruCache<String, OkHttpEventListener>(20)
    /**
     * A concurrent map, because create() runs on OkHttp's call threads while overrides may be set
     * from elsewhere.
     */
    private val overrideUrlMap = ConcurrentHashMap<String, String>()

    /**
     * Removes only the URL overrides; listeners already cached stay until they are evicted.
     */
    fun clear() {
        this.overrideUrlMap.clear()
    }

    override fun create(call: Call): EventListener {
        val url = call.request().url
        // Only playlist and license requests get a listener, keyed by their (possibly overridden) URL.
        val cacheKey: String? = run {
            // encodedPath excludes the query, so /live/index.m3u8?token=1 still matches.
            if (url.encodedPath.endsWith(FILTER_PLAYLIST) || url.encodedPath.contains(FILLER_LICENSE)) {
                val urlString = url.toString()
                overrideUrlMap[urlString] ?: urlString
            } else {
                null
            }
        }

        // Only the first call for a key gets a listener. A repeat request for a cached key gets
        // NONE, so the cached listener keeps the first call's data.
        return if (cacheKey != null && listenerCache[cacheKey] == null) {
            OkHttpEventListener()
                .also { listenerCache.put(cacheKey, it) }
        } else {
            EventListener.NONE
        }
    }

    override fun getListenerForUrl(url: String): OkHttpEventListener? {
        // An exact key match is required. On a miss a warning is logged and null is returned.
        return listenerCache[url].also {
            if (it == null) {
                val level = LogLevel.WARN
                if (Logger.isEnabled()) {
                    val loggers = Logger.loggers().filter { logger -> logger.isLoggable(level, "OkHttpEventListenerFactory") }
                    if (loggers.isNotEmpty()) {
                        Logger.beforeLog()
                        val message = "getListenerForUrl no result for $url"
                        loggers.forEach { logger -> logger.log(level, "OkHttpEventListenerFactory", message) }
                    }
                }
            }
        }
    }

    /**
     * A later create() for url caches its listener under urlOverride, so it must be looked up by
     * urlOverride.
     */
    fun setUrlOverride(url: String, urlOverride: String) {
        overrideUrlMap[url] = urlOverride
    }

    companion object {
        const val FILTER_PLAYLIST = ".m3u8"
        const val FILLER_LICENSE = "obtain-license"
    }

}
