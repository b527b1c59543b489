package com.jalnovo.sdk.pqoe.models

/**
 * Like the paused args, with the loop count of a looping media (null when it does not loop).
 */
data class PlaybackResumedEventArgs(
    val cause: PlaybackResumedCause,
    val playbackMetrics: PlaybackMetrics,
    val loopCount: Int? = null
)
