/*
 * Immutable pair of audio track metadata and playback metrics, compared by value.
 */
package com.jalnovo.sdk.pqoe.models

data class AudioChangedEventArgs(
    val audioTrackMetadata: AudioMetadata,
    val playbackMetrics: PlaybackMetrics
)
