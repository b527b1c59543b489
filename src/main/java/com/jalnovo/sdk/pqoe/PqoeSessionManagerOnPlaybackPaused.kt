package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.PausedEvent
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs

/**
 * Handles playback paused event — disables heartbeat timer,
 * updates session state, sends a state heartbeat and a [PausedEvent].
 */
internal suspend fun PqoeSessionManager.handlePlaybackPaused(args: PlaybackPausedEventArgs) {

    // Disable Heartbeat
    isHeartbeatAllowed.set(false)

    // Update Session State
    sessionState = sessionState.copy(isPaused = true)

    // Send a state heartbeat
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.state
    )

    // Trigger Event
    sendPqoeEvent(PausedEvent(
        currentSessionState = sessionState,
        currentNetworkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp(),
        args = args
    ))
}
