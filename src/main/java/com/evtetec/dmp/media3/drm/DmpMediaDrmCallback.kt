/*
 * Serves key and provisioning requests for the player's DRM session manager. Key requests are
 * posted with OkHttp to the license URL with a bearer token and an optional playback-rights
 * header. Each one is timed and reported as a DRM-key-fetched event, whether it succeeds or fails.
 * Failures are also logged and rethrown. Provisioning skips all of this and goes through the
 * wrapped HttpMediaDrmCallback.
 */
package com.evtetec.dmp.media3.drm

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeNetworkRequestData

import java.util.UUID

import javax.inject.Provider

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.StackTraces

@OptIn(UnstableApi::class)
internal class DmpMediaDrmCallback(
    private val licenseUrl: String,
    private val sessionTokenProvider: Provider<String>,
    private val playbackRightsContext: String?,
    private val pqoeEventHelper: PqoeEventHelper,
    private val playbackSessionId: String,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val drmOkHttpClientProvider: () -> OkHttpClient,
    private val mediaDrmCallback: HttpMediaDrmCallback =
        HttpMediaDrmCallback(licenseUrl, DefaultHttpDataSource.Factory())
) : MediaDrmCallback {

    /**
     * Success and failure share this event type, and exception stays null on success.
     */
    private fun emitDrmKeyFetchedEvent(
        requestTimeMs: Long,
        durationMs: Int,
        exception: Throwable? = null,
        url: String
    ) {
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnDrmKeyFetched(
                playbackSessionId = playbackSessionId,
                fetchLicenseStartTime = requestTimeMs,
                fetchLicenseDuration = durationMs,
                url = url,
                error = exception
            )
        )
    }

    /**
     * Returns the raw response body. A non-2xx status becomes a RuntimeException, which
     * executeKeyRequest reports and rethrows.
     */
    private fun executeHttpRequest(url: String, data: ByteArray, authToken: String): ByteArray {
        val request = Request.Builder()
            .url(url)
            .post(data.toRequestBody("application/octet-stream".toMediaType()))
            .header("User-Agent", "DMP Android")
            .header("Authorization", "Bearer $authToken")
            .apply {
                // A null context leaves this header out entirely.
                playbackRightsContext?.let { header("x-playback-rights-authorization", it) }
            }
            .build()

        drmOkHttpClientProvider().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw RuntimeException("HTTP ${response.code}: ${response.message}")
            }
            return response.body!!.bytes()
        }
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val debugLevel = LogLevel2.DEBUG
        // The message is built only when some logger accepts DEBUG for this tag.
        if (Logger2.hasLoggers()) {
            val tag = LogTags.tagOf(this)
            val loggers = Logger2.loggers().filter { it.isLoggable(debugLevel, tag) }
            if (loggers.isNotEmpty()) {
                Logger2.onBeforeLog()
                val message = "Executing DRM key request for session: $playbackSessionId"
                loggers.forEach { it.log(debugLevel, tag, message) }
            }
        }
        val event = PqoeNetworkRequestData()
        // The key is the license URL with the event's start time appended, so a start of 1000
        // gives the URL followed by "1000".
        val urlMapKey = licenseUrl + event.requestStartTimeMs

        // The listener factory gets both the URL and this key, and the same key, not the plain
        // URL, goes out as the event's url.
        okHttpEventListenerFactory.setUrlOverride(licenseUrl, urlMapKey)

        try {
            // The token provider is queried on every key request, so each license fetch uses the
            // token current at that moment.
            val response = executeHttpRequest(
                licenseUrl,
                request.data,
                sessionTokenProvider.get()
            )
            // completed() runs before getDuration() on both paths, so the duration covers the
            // whole request.
            event.completed()
            emitDrmKeyFetchedEvent(event.requestStartTimeMs, event.getDuration(), url = urlMapKey)
            return response
        } catch (t: Exception) {
            event.completed()
            emitDrmKeyFetchedEvent(event.requestStartTimeMs, event.getDuration(), t, urlMapKey)
            val errorLevel = LogLevel2.ERROR
            if (Logger2.hasLoggers()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(errorLevel, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.onBeforeLog()
                    val message = "Failed to execute DRM key request ${StackTraces.format(t) ?: ""}"
                    loggers.forEach { it.log(errorLevel, tag, message) }
                }
            }
            // The exception is rethrown only after the event and log, so the DRM session still
            // sees the failure.
            throw t
        }
    }

    @Throws(MediaDrmCallbackException::class)
    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // This request carries none of the token, headers, OkHttp client or events used for key
        // requests.
        return mediaDrmCallback.executeProvisionRequest(uuid, request)
    }
}
