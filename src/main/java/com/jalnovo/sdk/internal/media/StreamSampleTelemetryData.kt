package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * The client part of a stream sample (StreamSample): the six fields StreamSampleAdapterFactory
 * knows by their JSON names, and the other properties of a sample, which the factory keeps in
 * extraData and writes beside them (no key of its own).
 */
@Keep
data class StreamSampleTelemetryData(
    @Json(name = "playback_session_id") val playbackSessionId: String,
    @Json(name = "interaction_id") val interactionId: String? = null,
    @Json(name = "play_head") val playHead: Long,
    @Json(name = "bitrate") val bitrate: Long,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "event") val event: String,
    @Transient val extraData: Map<String, Any?>? = null,
)
