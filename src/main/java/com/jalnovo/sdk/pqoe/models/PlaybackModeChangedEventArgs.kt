/*
 * Pairs the new playback mode with the playback metrics for that change.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackModeChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val playbackMode: PlaybackMode
)
