/*
 * Stores a new playback mode in the session state, then sends a heartbeat marked as a user sample.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs

/**
 * Playback metrics are read from the provider when this runs; args supply only the mode.
 */
internal suspend fun PqoeSessionManager.handlePlaybackModeChanged(args: PlaybackModeChangedEventArgs) {
    // Update Session State
    sessionState = sessionState.copy(
        playbackMode = args.playbackMode
    )

    // Fire off a user heartbeat
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        playbackMetricsProvider.getPlaybackMetrics(),
        this.platformMetricsProvider.availableCpuPercentage(),
        this.platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.user
    )
}
