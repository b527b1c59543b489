/*
 * Stores the monotonic time of an ad pod request in session state, applying any insertion type
 * override, then sends an AdPodRequestedEvent.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdPodRequestedEvent
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs

internal suspend fun PqoeSessionManager.onAdPodRequestedWork(args: AdPodRequestedEventArgs) {

    // onAdPodFetchedWork subtracts this stored timestamp to measure ad startup time, then clears
    // it.
    sessionState = sessionState.copy(
        adInsertionType = args.adInsertionTypeOverride ?: sessionState.adInsertionType,
        lastAdPodRequestedTimestamp = timestampProvider.monotonicTimestamp()
    )

    val e = AdPodRequestedEvent(
        sessionState,
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args.adPodPlacement
    )

    sendPqoeEvent(e)
}
