package com.jalnovo.sdk.pqoe.models

/**
 * What the player reports when playback starts: the artificial delay held before it (ms, 0 when
 * none), the audio, maximum allowed and video bitrates, the presentation type and the metrics.
 */
data class PlaybackStartedEventArgs(
    val artificialDelayDuration: Long,
    val audioBitrate: Long,
    val maxAllowedVideoBitrate: Long,
    val playbackMetrics: PlaybackMetrics,
    val presentationType: PresentationType,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
