/*
 * Wraps a version-5 media payload and converts it once into a MediaPayload, caching the result in
 * a transient field.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaPayloadV5 @JvmOverloads constructor(
    val stream: MediaPayloadStreamV5 = MediaPayloadStreamV5(),
    val tracking: Map<String, Map<String, Any>> = mapOf(),
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null
) {
    // Built on the first conversion and reused afterwards.
    @Transient
    private var v6Payload: MediaPayload? = null

    fun toMediaPayload(): MediaPayload {
        // The product type comes from tracking["conviva"]["productType"]; a missing or non-string
        // value means "VOD".
        return v6Payload ?: MediaPayload(
            stream.toMediaPayloadStream(tracking["conviva"]?.get("productType") as? String ?: "VOD"),
            tracking, playhead, thumbnails
        ).also { v6Payload = it }
    }
}
