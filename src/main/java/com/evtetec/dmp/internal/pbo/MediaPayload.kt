/*
 * Holds a media response's stream, tracking map, playhead and optional thumbnails; every property
 * has a default, so MediaPayloadJsonAdapter can build one from partial JSON.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead

import unnamed.JsonClass
import unnamed.MapUtils

@Keep
@JsonClass(generateAdapter = true)
data class MediaPayload(
    val stream: MediaPayloadStream = MediaPayloadStream(),
    val tracking: Map<String, Map<String, Any>> = MapUtils.emptyMap(),
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null
)
