/*
 * Handles a fetched ad pod by measuring the time since the stored request timestamp, clearing that
 * timestamp, applying any insertion type override, and sending an AdPodFetchedEvent that carries
 * the updated state.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdPodFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdStartupData

internal suspend fun PqoeSessionManager.onAdPodFetchedWork(args: AdPodFetchedEventArgs) {
    // With no stored request the start falls back to 0, so the duration is the whole monotonic
    // timestamp; for example, a request at 1000 and now at 1450 give 450.
    val requestedTimestamp = sessionState.lastAdPodRequestedTimestamp ?: 0
    val adStartupData = AdStartupData(
        timestampProvider.monotonicTimestamp() - (sessionState.lastAdPodRequestedTimestamp ?: 0),
        requestedTimestamp
    )
    // Update the session state
    sessionState = sessionState.copy(
        adInsertionType = args.adInsertionTypeOverride ?: sessionState.adInsertionType,
        lastAdPodRequestedTimestamp = null
    )

    val e = AdPodFetchedEvent(
        sessionState,
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        adStartupData,
        args.adPodPlacement,
        args.adPodData,
        args.serverRequest
    )

    sendPqoeEvent(e)
}
