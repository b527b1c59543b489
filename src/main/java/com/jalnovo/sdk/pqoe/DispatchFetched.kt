/*
 * Applies a media fetch result to the session and reports it. On success the CDN, ad and
 * subscription fields are copied into session state and one FetchedEvent is sent. On failure
 * placeholder state is stored, and a FetchedEvent with adjusted ad figures is sent, followed by a
 * PlaybackErrorEvent.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.error.PlaybackErrorEvent
import com.jalnovo.sdk.pqoe.events.startup.FetchedEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

internal suspend fun PqoeSessionManager.dispatchFetched(args: FetchedEventArgs) {
    if (args.mediaFetchSucceeded) {
        sessionState = sessionState.copy(
            adInsertionType = args.adInsertionType,
            adSessionId = args.adSessionId,
            cdnName = args.cdnName,
            cdnRequestedTrail = sessionState.cdnRequestedTrail + args.cdnName,
            cdnVendor = args.cdnVendor,
            cdnWithOrigin = args.cdnWithOrigin,
            clientGroupIds = args.clientGroupIds ?: "",
            hasSlugs = args.hasSlugs,
            oasisAssetId = args.trackingQoe,
            serverGroupIds = args.serverGroupIds ?: "",
            subscriptionType = args.subscriptionType,
            mediaFetchSucceeded = true,
        )
        // Only the sent copy of args loses the trackingQos entry named by the context's product
        // type, and the success path sends its ad figures unaltered.
        val preSwimArgs = args.copy(trackingQos = args.trackingQos - sessionState.context.productType.name)
        sendPqoeEvent(
            event = FetchedEvent(
                sessionState,
                platformMetricsProvider.networkType(),
                timestampProvider.monotonicTimestamp(),
                platformMetricsProvider.availableCpuPercentage(),
                platformMetricsProvider.availableMemoryMb(),
                preSwimArgs,
            ),
        )
    } else {
        // Placeholder values reported when the media fetch failed
        sessionState = sessionState.copy(
            cdnName = "null",
            cdnVendor = "null",
            cdnWithOrigin = "null",
            cdnRequestedTrail = sessionState.cdnRequestedTrail + args.cdnName,
            hasSlugs = false,
            mediaFetchSucceeded = false,
            subscriptionType = "",
            adSessionId = "00000000-0000-0000-0000-000000000000",
        )
        // Ad values only count for SSAI; otherwise they are reported as 0
        val alteredArgs = args.copy(
            totalSlotCount = if (args.adInsertionType == AdInsertionType.ssai) {
                // An SSAI fetch keeps its count, with null read as 0. Any other insertion type
                // reports 0, so a non-SSAI count of 5 becomes 0.
                args.totalSlotCount ?: 0
            } else {
                0
            },
            getPodsResponseCode = if (args.adInsertionType == AdInsertionType.ssai) {
                args.getPodsResponseCode ?: 0
            } else {
                0
            },
            totalAdLength = if (args.adInsertionType == AdInsertionType.ssai) {
                args.totalAdLength ?: 0
            } else {
                0
            },
            getPodsRequestDuration = 0,
            totalPodCount = 0,
        )
        val fetchedEvent = FetchedEvent(
            sessionState,
            platformMetricsProvider.networkType(),
            timestampProvider.monotonicTimestamp(),
            platformMetricsProvider.availableCpuPercentage(),
            platformMetricsProvider.availableMemoryMb(),
            alteredArgs,
        )
        val errorEvent = PlaybackErrorEvent(
            sessionState,
            playbackMetricsProvider.getPlaybackMetrics().playbackContext,
            timestampProvider.monotonicTimestamp(),
            platformMetricsProvider.networkType(),
            QoePlaybackError.valueOf(alteredArgs.mediaFetchError?.name ?: "unknown"),
            "Media Fetch Failed",
            true,
            ErrorLevel.error,
            alteredArgs.mediaFetchErrorReason ?: ErrorReason("", "unavailable"),
            ErrorSource.service,
        )
        // The FetchedEvent goes out before the error event, and both carry the same failure
        // session state.
        sendPqoeEvent(
            event = fetchedEvent,
        )
        sendPqoeEvent(
            event = errorEvent,
        )
    }
}
