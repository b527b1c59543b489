package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * One variant of a stream in the playback document (the same model as the player's
 * `com.evtetec.dmp.internal.pbo.PlaybackVariant`): bandwidth, resolution and video size are always
 * given; the rest only when the service knows them.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackVariant(
    val bandwidth: Long,
    val resolution: String,
    val videoBytes: Long,
    val maxAudioRenditionBytes: Long? = null,
    val maxSubtitleRenditionBytes: Long? = null,
    val audioChannels: Int? = null,
    val videoRange: String? = null,
    val videoCodec: String? = null,
    val audioType: String? = null,
    val audioCodec: String? = null,
    val averageBandwidth: Long? = null,
    val frameRate: Double? = null,
)
