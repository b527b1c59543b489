/*
 * Carries a pause cause together with the playback metrics for that event.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackPausedEventArgs(
    val cause: PlaybackPausedCause,
    val playbackMetrics: PlaybackMetrics
)
