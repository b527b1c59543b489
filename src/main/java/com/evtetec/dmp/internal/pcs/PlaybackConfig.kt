package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.media.Protocol
import unnamed.JsonClass

/**
 * Playback settings read from JSON. Only [scenario], [maxVideoHeight] and [maxVideoWidth]
 * have no default value; all other fields fall back to the defaults below when absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val maxVideoFrameRate: Int? = null,
    val forceAtmosSupport: Boolean = false,
    val allowAtmos: Boolean = true,
    val allowSpatialAudioOnL3: Boolean = false,
    val widevine: WidevineConfig = WidevineConfig(),
    val adPartner: String? = null,
    val resolutionDefaults: List<String>? = null,
    val playlistUrlHttpProtocolDefault: Protocol? = null,
    val timelineProgressEventIntervalMs: Long? = null,
    val forceSeekToClosestSync: Boolean? = null,
    val forceSlide: Boolean = false,
    val minSegmentTargetDuration: Int? = null
)
