/*
 * Builds the OkHttp client used for playback. The two builder extensions return the same builder
 * so calls can be chained: one adds a 10 MiB on-disk response cache with its two interceptors, the
 * other sets all four timeouts in milliseconds.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.sdk.PlaybackNetworkTimeouts
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

fun buildPlaybackOkHttpClient(okHttpEventListenerFactory: OkHttpEventListenerFactory): OkHttpClient {
  return OkHttpClient.Builder()
    .eventListenerFactory(okHttpEventListenerFactory)
    .build()
}

fun OkHttpClient.Builder.withPlaylistCache(cacheDirProvider: () -> File?) = apply {
  val cacheDir = cacheDirProvider()
  // When the provider gives null, no cache and neither interceptor is installed.
  if (cacheDir != null) {
    val cache = Cache(
      directory = File(cacheDir, PLAYLIST_CACHE_SUBDIR),
      maxSize = PLAYLIST_CACHE_MAX_SIZE
    )
    cache(cache)
    // Application interceptors run before OkHttp's cache, so the key override is set before the
    // cache lookup.
    addInterceptor(CacheKeyInterceptor())
    // Network interceptors run between the cache and the network, so the no-store header is in
    // place before the cache decides whether to store the response.
    addNetworkInterceptor(FileInterceptor())
  }
}

fun OkHttpClient.Builder.withTimeouts(timeouts: PlaybackNetworkTimeouts) = apply {
  connectTimeout(timeouts.connectTimeoutMs, TimeUnit.MILLISECONDS)
  readTimeout(timeouts.readTimeoutMs, TimeUnit.MILLISECONDS)
  writeTimeout(timeouts.writeTimeoutMs, TimeUnit.MILLISECONDS)
  callTimeout(timeouts.completionTimeoutMs, TimeUnit.MILLISECONDS)
}

private const val PLAYLIST_CACHE_MAX_SIZE = 10L * 1024L * 1024L // 10 MiB
private const val PLAYLIST_CACHE_SUBDIR = "playlist_cache"
