/*
 * Holds playback metrics with the two bitrate values as Long, compared by value.
 */
package com.jalnovo.sdk.pqoe.models

data class BitrateChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
