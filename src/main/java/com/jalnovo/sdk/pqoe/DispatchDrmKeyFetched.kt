/*
 * Builds a DrmKeyFetchedEvent from the current session state, fresh CPU, memory, timestamp and
 * network readings, and the license fetch details in args, then sends it without changing session
 * state.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.startup.DrmKeyFetchedEvent
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs

internal suspend fun PqoeSessionManager.dispatchDrmKeyFetched(args: DrmKeyFetchedEventArgs) {
    sendPqoeEvent(
        event = DrmKeyFetchedEvent(
            sessionState,
            platformMetricsProvider.availableCpuPercentage(),
            platformMetricsProvider.availableMemoryMb(),
            timestampProvider.monotonicTimestamp(),
            platformMetricsProvider.networkType(),
            args.drmKeyId,
            args.fetchLicenseDuration,
            args.fetchLicenseStartTime,
            args.playheadPosition,
            args.serverRequest
        )
    )
}
