/*
 * Model for a Moshi-generated adapter, pairing a required stream and tracking map with a defaulted
 * playhead and optional thumbnails.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaPayload(
    val stream: MediaPayloadStream,
    val tracking: Map<String, Map<String, Any>>,
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null
) {
    /**
     * No-arg constructor that supplies an empty stream and an empty tracking map and leaves the
     * other defaults in place.
     */
    constructor() : this(MediaPayloadStream(), mapOf())
}
