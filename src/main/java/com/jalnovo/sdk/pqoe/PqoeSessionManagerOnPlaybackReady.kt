package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.ReadyEvent
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs

/**
 * Handles playback ready event — updates session state with playhead
 * position and sends a [ReadyEvent].
 */
internal suspend fun PqoeSessionManager.handlePlaybackReady(args: ReadyEventArgs) {

    // Update Session State
    sessionState = sessionState.copy(playheadPosition = args.playheadPosition)

    // trigger event
    sendPqoeEvent(ReadyEvent(
        currentSessionState = sessionState,
        args = args,
        cpuPercentage = platformMetricsProvider.availableCpuPercentage(),
        memoryInMB = platformMetricsProvider.availableMemoryMb(),
        currentNetworkType = platformMetricsProvider.networkType(),
        timestamp = timestampProvider.monotonicTimestamp()
    ))
}
