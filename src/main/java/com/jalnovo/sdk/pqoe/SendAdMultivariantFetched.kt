/*
 * Builds and sends an ad multivariant-fetched event. The request's start time is found by
 * subtracting its round-trip time from the current monotonic timestamp.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdMultivariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdStartupData

internal suspend fun PqoeSessionManager.sendAdMultivariantFetched(args: AdMultivariantFetchedEventArgs) {
    val serverRequest = args.serverRequest
    val monotonicTimestamp = timestampProvider.monotonicTimestamp()
    // A missing round-trip time counts as 0, so the start equals now; for example, now 5_000 with
    // roundTripTime 300 gives a start of 4_700.
    val startTimestamp = monotonicTimestamp - (serverRequest.roundTripTime ?: 0)
    val roundTripTime = serverRequest.roundTripTime ?: 0
    val adStartupData = AdStartupData(requestDuration = roundTripTime, startTimestamp = startTimestamp)
    val event = com.jalnovo.sdk.pqoe.events.adPlayback.AdMultivariantFetchedEvent(
        sessionState,
        args.adPodPlacement,
        platformMetricsProvider.networkType(),
        args.adPodData,
        args.adSlotData,
        adStartupData,
        serverRequest,
        timestampProvider.monotonicTimestamp()
    )
    sendPqoeEvent(event)
}
