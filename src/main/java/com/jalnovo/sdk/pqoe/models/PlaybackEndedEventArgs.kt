/*
 * Bundles the end cause, the optional error and detail, the application context and the metrics
 * reported when playback ends.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackEndedEventArgs(
    val applicationContext: ApplicationContext,
    val cause: PlaybackEndedCause,
    val error: QoePlaybackError?,
    val errorDetail: String?,
    val playbackMetrics: PlaybackMetrics
)
