package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Stream section of a media payload.
 *
 * @property sources List of playback sources
 * @property attributes Playback attributes
 * @property variants List of playback variants
 * @property renditions Playback renditions
 * @property streamingType Type of streaming, VOD by default
 * @property insertion Insertion configuration
 * @property editorial Editorial metadata
 * @property adsQos Ad quality of service settings
 * @property qosDecisions QoS decisions
 * @property playbackRights Playback rights
 */
@Keep
@JsonClass(generateAdapter = true)
data class MediaPayloadStream @JvmOverloads constructor(
    val sources: List<SourceInfo> = emptyList(),
    val attributes: PlaybackAttributes? = null,
    val variants: List<PlaybackVariant> = emptyList(),
    val renditions: PlaybackRenditions = PlaybackRenditions(),
    val qosDecisions: QosDecisionsResponse? = null,
    val streamingType: StreamingType = StreamingType.VOD,
    val insertion: Insertion? = null,
    val editorial: List<Editorial>? = null,
    val adsQos: AdsQos = AdsQos(),
    val playbackRights: MediaPlaybackRights? = null
)
