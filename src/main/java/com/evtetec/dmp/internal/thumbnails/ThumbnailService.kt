/*
 * Fetches a thumbnail manifest through the edge SDK and downloads one BIF thumbnail set into a
 * cache directory. specs is the entry point: on the IO dispatcher it calls thumbnailManifest,
 * picks the MED set or else the first set, and passes it to downloadAllThumbnails.
 * thumbnailManifest builds the request from the link's URL, method and headers, then decodes the
 * reply with a Joda-aware Moshi converter. Failures are logged and become null, so specs then
 * returns an empty list.
 */
package com.evtetec.dmp.internal.thumbnails

import kotlinx.coroutines.Dispatchers
import com.evtetec.dmp.internal.pbo.requestPreparers
import com.evtetec.dmp.trickplay.bif.BifSpec
import com.evtetec.dmp.trickplay.sdk.downloadAllThumbnails
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.MediaThumbnailLink
import com.jalnovo.sdk.ThumbnailManifest
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.internal.networking.converters.moshi.JodaTimeAdapter
import com.squareup.moshi.Moshi

import java.io.File

import kotlinx.coroutines.withContext

import unnamed.LogLevel2
import unnamed.LogTags
import unnamed.Logger2
import unnamed.MoshiConverter
import unnamed.StackTraces

class ThumbnailService(
    private val edgeSdk: EdgeSdk,
    private val cacheDirProvider: () -> File,
) {
    /**
     * Copies each pair into the receiver; a null map adds nothing.
     */
    private fun IHeaders.addAll(
        collection: Map<String, String>?,
    ) {
        collection?.forEach { (key, value) ->
            add(key, value)
        }
    }

    /**
     * Built once per service, with the Joda time adapter added so Joda time values in the manifest
     * can be decoded.
     */
    private val moshi: Moshi =
        DefaultMoshiBuilderFactory.newBuilderInstance()
            .add(JodaTimeAdapter())
            .build()
    private val moshiConverter = MoshiConverter(moshi)

    private suspend fun thumbnailManifest(
        mediaThumbnailLink: MediaThumbnailLink?,
        playbackRightsContext: String?,
        overrideAccessToken: String?,
    ): ThumbnailManifest? {
        // With no link or no href there is nothing to request, so the result is null and specs
        // returns an empty list.
        if (mediaThumbnailLink == null) return null
        val url = mediaThumbnailLink.href ?: return null
        val headers = DefaultEdgeHeaders()
        headers.addAll(mediaThumbnailLink.headers)
        headers.add("Authorization", "{accessToken}")
        // A missing rights context still sends this header, with an empty value.
        headers.add("x-playback-rights-authorization", playbackRightsContext ?: "")
        val endpoint =
            Endpoint(
                url,
                mediaThumbnailLink.method.toHttpMethod(),
                headers,
                15,
            )
        // Always asks for MED resolution; the request preparers get the override token, which may
        // be null.
        val request =
            SdkRequest(
                endpoint = endpoint,
                queryParams = listOf(QueryParam("resolution", "MED")),
                requestPreparers = edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken),
                responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
                body = StringRequestBody(null, null),
            )
        // A failed request, a throw from getOrThrow, or a failed deserialize or cast is logged and
        // then turned into null.
        return runCatching {
            val result = edgeSdk.executeRequest(request).getOrThrow()
            moshiConverter.deserialize<ThumbnailManifest>(result.responseData, ThumbnailManifest::class.java) as ThumbnailManifest
        }.onFailure { t ->
            // Hand the error with its stack trace to every logger accepting errors for this tag
            val level = LogLevel2.ERROR
            // Logging is skipped when no logger is registered or none accepts ERROR for this tag,
            // so beforeLog only runs when a message will be written.
            if (Logger2.hasLoggers()) {
                val tag = LogTags.tagOf(this)
                val loggers = Logger2.loggers().filter { it.isLoggable(level, tag) }
                if (loggers.isNotEmpty()) {
                    Logger2.beforeLog()
                    // A null formatted trace leaves just the fixed message.
                    val message = "Failed to fetch thumbnail manifest" + (StackTraces.format(t) ?: "")
                    loggers.forEach { it.log(level, tag, message) }
                }
            }
        }.getOrNull()
    }

    /**
     * Matching ignores case, so "get" and "GET" both give GET; any other method string, such as
     * "PUT", becomes POST.
     */
    private fun String.toHttpMethod(): HttpMethod {
        return if (equals("get", true))
            HttpMethod.GET
        else
            HttpMethod.POST
    }

    suspend fun specs(
        mediaThumbnailLink: MediaThumbnailLink?,
        playbackRightsContext: String?,
        overrideAccessToken: String?,
    ): List<BifSpec> =
        withContext(Dispatchers.IO) {
            val thumbnailManifest =
                thumbnailManifest(
                    mediaThumbnailLink = mediaThumbnailLink,
                    playbackRightsContext = playbackRightsContext,
                    overrideAccessToken = overrideAccessToken,
                )
            val bifs = thumbnailManifest?.bifs
            // Prefers the MED set; if no set is MED, the first one in the list is used, and a null
            // manifest or null or empty bifs end with an empty list.
            val desiredResolution: BifThumbnailSet =
                bifs?.firstOrNull { it.resolution == ThumbnailResolution.MED }
                    ?: bifs?.getOrNull(0)
                    ?: return@withContext emptyList()
            // The cache directory is fetched from the provider on each call, and a null rights
            // context is passed as an empty string.
            return@withContext desiredResolution.downloadAllThumbnails(
                cacheDirProvider.invoke(),
                playbackRightsContext.orEmpty(),
            )
        }
}
