/*
 * Bundles a presentation type with the audio, video and subtitle details, bitrates and playback
 * metrics sent alongside it.
 */
package com.jalnovo.sdk.pqoe.models

data class PresentationTypeChangedEventArgs (
    val audioBitrate: Long,
    val audioTrackMetadata: AudioMetadata,
    val playbackMetrics: PlaybackMetrics,
    val presentationType: PresentationType,
    val subtitleMetadata: SubtitleMetadata,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
