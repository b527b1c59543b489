package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.DrmKeyFetchedEvent
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs

/**
 * License timing, key ID, playhead and request details pass through from args unchanged, alongside
 * current session state and device metrics.
 */
internal suspend fun PqoeSessionManager.dispatchDrmKeyFetched(args: DrmKeyFetchedEventArgs) {
    sendPqoeEvent(
        event = DrmKeyFetchedEvent(
            sessionState = sessionState,
            availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
            availableMemoryMB = platformMetricsProvider.availableMemoryMb(),
            timestamp = timestampProvider.monotonicTimestamp(),
            networkType = platformMetricsProvider.networkType(),
            drmKeyID = args.drmKeyId,
            fetchLicenseDuration = args.fetchLicenseDuration,
            fetchLicenseStartTime = args.fetchLicenseStartTime,
            playheadPosition = args.playheadPosition,
            serverRequest = args.serverRequest
        )
    )
}
