package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.ResumedEvent
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs

/**
 * Handles playback resumed event — enables heartbeat timer,
 * updates session state with loop count, fires heartbeat, and sends a [ResumedEvent].
 */
internal suspend fun PqoeSessionManager.handlePlaybackResumed(args: PlaybackResumedEventArgs) {

    // Enable Heartbeat
    isHeartbeatAllowed.set(true)

    // Update Session State
    sessionState = sessionState.copy(
        isPaused = false,
        loopCount = args.loopCount
    )

    // Reset the playing heartbeat timestamp
    lastPlayingHeartbeatTimestamp = 0

    // Runs after the heartbeat is re-enabled, background is cleared and
    // lastPlayingHeartbeatTimestamp is zeroed, so this periodic heartbeat sees the resumed state.
    // The ResumedEvent below reads the same updated sessionState.
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.periodic
    )

    // Trigger Event
    sendPqoeEvent(ResumedEvent(
        currentSessionState = sessionState,
        currentNetworkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp(),
        playbackMetrics = args.playbackMetrics,
        cause = args.cause
    ))
}
