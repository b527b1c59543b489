/*
 * Stores the new screen orientation in the shared sessionState and then records a user-type
 * heartbeat sample with current network, clock, CPU and memory readings. The playback metrics for
 * that sample come from the args, not the provider.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs

internal suspend fun PqoeSessionManager.onScreenOrientationChanged(args: ScreenOrientationChangedEventArgs) {
    sessionState = sessionState.copy(screenOrientation = args.screenOrientation)
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.playbackMetrics,
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.user
    )
}
