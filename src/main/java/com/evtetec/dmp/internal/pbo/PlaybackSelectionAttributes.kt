/*
 * Holds the playback selection attributes as one immutable value that a Moshi JSON adapter reads
 * and writes field by field. Every property except assetInsertionStrategies is nullable, and none
 * has a default, so each constructor call must supply all fifteen.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AudioType
import com.jalnovo.sdk.media.PlaybackInitiationContext
import com.jalnovo.sdk.media.SlideDuration
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.VideoResolution
import unnamed.JsonClass

/**
 * The Keep annotation stops code shrinking from removing or renaming the class, and
 * generateAdapter marks it for the matching PlaybackSelectionAttributesJsonAdapter.
 */
@JsonClass(generateAdapter = true)
@Keep
internal data class PlaybackSelectionAttributes(
    val audioTypes: List<AudioType>?,
    val videoRanges: List<PlaybackSession.VideoRange>?,
    val resolution: VideoResolution?,
    val codecs: CodecAttributes?,
    val protocol: Protocol?,
    val ads: String?,
    val frameRates: List<Double>?,
    val assetInsertionStrategies: AssetInsertionStrategies,
    val playbackInitiationContext: PlaybackInitiationContext?,
    val slugDuration: SlugDuration?,
    val videoSegmentTypes: List<String>?,
    val maxSlideDuration: SlideDuration?,
    val promosSupported: Boolean?,
    val maxPlaylistDurationMillis: Long?,
    val minLiveSegmentTargetDuration: Int?
)
