/*
 * Stores the new program boundary info block in the session state, then takes a responsive
 * heartbeat sample with current network, time, playback, CPU and memory readings.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs

internal suspend fun PqoeSessionManager.handleProgramMetadataChanged(programMetadataChangedEventArgs: ProgramMetadataChangedEventArgs) {
    sessionState = sessionState.copy(
        programBoundaryInfoBlock = programMetadataChangedEventArgs.programBoundaryInfoBlock,
    )

    // Called after the copy, so the sample follows the updated boundary info.
    handleHeartbeatEventsInternal(
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        playbackMetricsProvider.getPlaybackMetrics(),
        platformMetricsProvider.availableCpuPercentage(),
        platformMetricsProvider.availableMemoryMb(),
        HeartbeatSampleType.responsive,
    )
}
