/*
 * Holds the playback selection attributes exchanged as JSON. Every property except
 * assetInsertionStrategies is nullable, so only that one must come from the payload.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.media.Protocol
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSelectionAttributes(
    val audioTypes: List<AudioType>?,
    @JsonName(name = "videoRanges") val hdrTypes: List<HdrType>?,
    val resolution: VideoResolution?,
    val codecs: CodecAttributes?,
    val protocol: Protocol?,

    /**
     * Optional raw value, passed through as is.
     */
    val ads: String?,
    val frameRates: List<Double>?,

    val assetInsertionStrategies: AssetInsertionStrategies,
    val playbackInitiationContext: PlaybackInitiationContext?,
    val slugDuration: SlugDuration?,

    /**
     * Optional list of strings, passed through as is.
     */
    val videoSegmentTypes: List<String>?,
    val maxSlideDuration: SlideDuration?,
    val promosSupported: Boolean?
)
