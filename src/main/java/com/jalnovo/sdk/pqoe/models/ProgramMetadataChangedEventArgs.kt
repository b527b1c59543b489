/*
 * Pairs playback metrics with a program boundary info block, held as a plain string.
 */
package com.jalnovo.sdk.pqoe.models

data class ProgramMetadataChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val programBoundaryInfoBlock: String
)
