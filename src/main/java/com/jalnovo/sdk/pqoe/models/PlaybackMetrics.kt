/*
 * Captures player measurements together with playback context and state. Throughput, the live-edge
 * flag and the program date time are nullable; the other counters are required.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackMetrics(
    val bufferSegmentDuration: Long,

    val currentThroughput: Long?,

    val isLiveEdge: Boolean?,

    val maxAllowedVideoBitrate: Long,

    val mediaBytesDownloaded: Long,

    val mediaDownloadTotalCount: Int,

    val mediaDownloadTotalTime: Long,
    val playbackContext: CommonPlaybackContext,
    val playbackState: PlaybackState,
    val seekableRangeEndProgramDateTime: Long?
)
