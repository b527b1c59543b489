/*
 * Immutable value type for one stream variant: bandwidth, resolution and videoBytes are required,
 * and every other field may be null.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StreamVariant(
    val audioChannels: Int?,
    val audioCodec: String?,
    val audioType: String?,
    val bandwidth: Long,
    val maxAudioRenditionBytes: Long?,
    val maxSubtitleRenditionBytes: Long?,
    val resolution: String,
    val videoBytes: Long,
    val videoCodec: String?,
    val videoRange: String?
)
