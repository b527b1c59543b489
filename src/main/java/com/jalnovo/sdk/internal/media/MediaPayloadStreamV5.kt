/*
 * Converts a version-5 stream payload read from JSON into a MediaPayloadStream, pairing complete
 * and slide URLs by index into SourceInfo entries; the result is cached in a transient field.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass
import kotlin.math.max

@Keep
@JsonClass(generateAdapter = true)
data class MediaPayloadStreamV5 @JvmOverloads constructor(
        val complete: List<PrioritizedUrl>? = null,
        val slide: List<PrioritizedUrl>? = null,
        val attributes: PlaybackAttributes? = null,
        val variants: List<PlaybackVariant> = listOf(),
        val renditions: PlaybackRenditions = PlaybackRenditions(),
        val qosDecisions: QosDecisionsResponse? = null
) {
    // Built on the first conversion and reused afterwards, whatever product type is passed later.
    @Transient
    private var v6Stream: MediaPayloadStream? = null

    fun toMediaPayloadStream(productType: String): MediaPayloadStream {
        return v6Stream ?: run {
            // One source per index up to the longer list: with 2 complete and 3 slide URLs, index
            // 2 gets only a slide URL and a null complete one.
            val sources = (0 until max(complete?.size ?: 0, slide?.size ?: 0)).map { index ->
                val completeUrl = complete?.getOrNull(index)
                val slideUrl = slide?.getOrNull(index)
                // Priority comes from the complete URL, else the slide URL, else the index itself.
                val priority = completeUrl?.priority ?: slideUrl?.priority ?: index
                SourceInfo(priority,
                        slideUrl?.let { UrlInfo(url = it.url, tracking = it.tracking) },
                        completeUrl?.let { UrlInfo(url = it.url, tracking = it.tracking) },
                        null)
            }

            MediaPayloadStream(
                sources, attributes, variants, renditions, qosDecisions,
                if (productType.equals("VOD", ignoreCase = true)) StreamingType.VOD else StreamingType.LIVE,
                null
            ).also { v6Stream = it }
        }
    }
}
