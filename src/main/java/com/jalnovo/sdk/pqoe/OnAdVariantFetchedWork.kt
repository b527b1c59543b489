/*
 * Sends an AdVariantFetchedEvent with startup data derived from the server request's round trip
 * time, and leaves session state unchanged.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdVariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs

internal suspend fun PqoeSessionManager.onAdVariantFetchedWork(args: AdVariantFetchedEventArgs) {
    // Pairs the round trip time with an estimated start of now minus that time; for example, now
    // 5000 and round trip 200 give 4800, and a missing time gives 0 and now.
    val data: AdStartupData = AdStartupData(
        args.serverRequest.roundTripTime ?: 0,
        timestampProvider.monotonicTimestamp() - (args.serverRequest.roundTripTime ?: 0)
    )

    val e = AdVariantFetchedEvent(
        sessionState,
        platformMetricsProvider.networkType(),
        timestampProvider.monotonicTimestamp(),
        args,
        data
    )

    sendPqoeEvent(e)
}
