/*
 * Holds one media stream payload: its sources, variants, renditions, streaming type and optional
 * ad, editorial, QoS and rights data. Each property has a default, so an instance can be built
 * when some fields are absent.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonSerializable

@JsonSerializable(generateAdapter = true)
@Keep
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
