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
    sessionState = sessionState.copy(isBackground = true)

    // Send a state heartbeat
    handleHeartbeatEventsInternal(
        currentNetworkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp(),
        playbackMetrics = args.playbackMetrics,
        cpuPercentage = platformMetricsProvider.availableCpuPercentage(),
        memoryInMB = platformMetricsProvider.availableMemoryMb(),
        heartbeatType = HeartbeatSampleType.state
    )

    // Trigger Event
    sendPqoeEvent(PausedEvent(
        currentSessionState = sessionState,
        currentNetworkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp(),
        args = args
    ))
}
