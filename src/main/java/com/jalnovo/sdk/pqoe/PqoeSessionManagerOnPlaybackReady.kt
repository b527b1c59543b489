package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.ReadyEvent
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs

/**
 * Handles playback ready event — updates session state with playhead
 * position and sends a [ReadyEvent].
 */
internal suspend fun PqoeSessionManager.handlePlaybackReady(args: ReadyEventArgs) {

    // Update Session State
    sessionState = sessionState.copy(startupPosition = args.playheadPosition)

    // trigger event
    sendPqoeEvent(ReadyEvent(
        sessionState,
        args,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp()
    ))
}
