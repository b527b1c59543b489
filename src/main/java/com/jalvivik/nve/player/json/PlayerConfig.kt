/*
 * Holds optional player limits read from JSON (bit rate, video size and frame rate, channel count,
 * capabilities), each null when absent.
 */
package com.jalvivik.nve.player.json

import unnamed.Json
import unnamed.JsonClass

/**
 * audioRetriesLimit never goes to or comes from JSON, so parsed instances always hold 0.
 */
@JsonClass(generateAdapter = true)
data class PlayerConfig(
        @Json(name = "max_bit_rate_bps") val maxBitRateBps: Int? = null,
        @Json(name = "initial_bit_rate_bps") val initialBitRateBps: Int? = null,
        @Json(name = "max_video_width") val maxVideoWidth: Int? = null,
        @Json(name = "max_video_height") val maxVideoHeight: Int? = null,
        @Json(name = "max_allowed_channel_count") val maxAllowedChannelCount: Int? = null,
        @Json(name = "audio_video_capabilities") val audioVideoCapabilities: AudioVideoCapabilities?,
        @Json(ignore = true) val audioRetriesLimit: Int = 0,
        @Json(name = "max_video_frame_rate") val maxVideoFrameRate: Float? = null
)
