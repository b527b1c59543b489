/*
 * Fetches the device DRM capability from an edge endpoint and keeps it in memory for later
 * callers. On construction it starts a coroutine that waits for the first logged-in session state
 * and then calls get on the IO dispatcher to fill the cache early. get reads the volatile field
 * without locking and otherwise takes a mutex, so overlapping callers send at most one request at
 * a time. A failed fetch is not kept, so the next call tries again.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.pbo.requestPreparers
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.internal.media.drm.DrmRequestGenerator
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.media.drm.CapabilityResponse
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionState
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.Logger2
import unnamed.MoshiConverter

/**
 * Provides and caches the device [Capability] for Widevine DRM playback.
 *
 * Capability is prefetched once the session is logged in and cached for the lifetime
 * of this provider.
 */
class CapabilityProvider(
  private val edgeSdk: EdgeSdk,
  scope: CoroutineScope,
  private val sessionApi: SessionApi,
  private val drmRequestGenerator: DrmRequestGenerator = DrmRequestGenerator(),
  defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

  companion object {
    /** Default Widevine Capability key data. */
    private const val widevineCapabilityDrmData = "AAAAMnBzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAABISEN3gUIjsr08Gv8rLemHmZF4="

    /** Moshi built from [DefaultMoshiBuilderFactory]. */
    private val moshi: Moshi by lazy { DefaultMoshiBuilderFactory.newBuilderInstance().build() }
    private val moshiConverter: MoshiConverter by lazy { MoshiConverter(moshi) }
  }

  /**
   * Null means either not fetched yet or the last fetch failed. Volatile makes a value written
   * under the mutex visible to the lock-free read in get.
   */
  @Volatile private var cached: Capability? = null
  private val mutex = Mutex()

  init {
    scope.launch(defaultDispatcher) {
      // If the session stream completes without ever emitting LoggedIn, awaitFirstOrNull gives
      // null and no prefetch runs.
      if (sessionApi.watchSessionState().filter { it is SessionState.LoggedIn }.awaitFirstOrNull() != null) {
        prefetch()
      }
    }
  }

  private suspend fun prefetch() {
    withContext(ioDispatcher) { get() }
  }

  /** Fetches capability, caching and returning non-null (falls back to [Capability.none]). */
  suspend fun get(overrideAccessToken: String? = null): Capability {
    cached?.let { return it }
    return mutex.withLock {
      // This is checked again under the lock so a caller that waited behind another caller's fetch
      // reuses that result instead of sending a second request.
      cached?.let { return@withLock it }
      val capability = widevineCapability(overrideAccessToken)
      // Storing null here leaves the cache empty, so the next get repeats the request.
      cached = capability
      // Capability.none is only returned to the caller and is never stored.
      capability ?: Capability.none
    }
  }

  private suspend fun widevineCapability(overrideAccessToken: String?): Capability? {
    // Without a capability endpoint the device is treated as UHD capable.
    val endpoint = edgeSdk.endpointProvider.getEndpoint("drm", "widevineCapability") ?: return Capability.uhd
    val keyData = drmRequestGenerator.generateKeyData(widevineCapabilityDrmData)
    val requestBody = BinaryRequestBody("application/octet-stream", keyData)
    val capabilityRequest = SdkRequest(
      endpoint,
      emptyList(),
      edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken),
      edgeSdk.middlewareFactory.defaultResponseHandlers(),
      requestBody,
    )
    val response = edgeSdk.executeRequest(capabilityRequest)

    // getOrThrow rethrows a failed request inside runCatching, so request errors and JSON errors
    // are both logged and end as null.
    return runCatching {
      moshiConverter.fromJson(
        response.getOrThrow().responseData?.readUtf8(),
        CapabilityResponse::class.java,
      )?.capability
    }
      .onFailure { Logger2.e(this@CapabilityProvider, it) }
      .getOrNull()
  }
}
