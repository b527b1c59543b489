/*
 * Records how long after video start the request came, then sends a requested event with network,
 * CPU and memory readings.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.RequestedEvent

internal suspend fun PqoeSessionManager.sendRequestedEvent() {
    // Record the time elapsed since the video start.
    sessionState = sessionState.copy(
        requestedTimeSinceStart = timestampProvider.now() - sessionState.videoStartTimestamp
    )
    // The elapsed time is stored even when sending is skipped, and local media is sent only when
    // offline events are enabled.
    if (!isLocalMedia() || config.enableOfflineEvents) {
        sendPqoeEvent(
            RequestedEvent(
                sessionState,
                timestampProvider.monotonicTimestamp(),
                platformMetricsProvider.networkType(),
                platformMetricsProvider.availableCpuPercentage(),
                platformMetricsProvider.availableMemoryMb()
            )
        )
    }
}
