package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.PlaybackIntent

/**
 * The data of a playback-quality event. Its data, QoE and QoS entries are written as top-level
 * fields beside the event's own (QoEEventDataAdapterFactory).
 */
interface QoEEventData {
    val playbackIntent: PlaybackIntent
    val data: Map<String, Any>
    val qos: Map<String, Any>?
    val qoe: Map<String, Any>?
}
