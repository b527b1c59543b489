/*
 * Clears isRebuffering on the shared sessionState first, so the rebuffering-ended event built
 * afterwards carries the cleared flag, along with the current network type, a monotonic timestamp
 * and the args.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.RebufferingEndedEvent
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs

internal suspend fun PqoeSessionManager.onRebufferingEnded(args: RebufferingEndedEventArgs) {
    sessionState = sessionState.copy(
        isRebuffering = false
    )
    sendPqoeEvent(
        RebufferingEndedEvent(
            sessionState = sessionState,
            networkType = platformMetricsProvider.networkType(),
            fired = timestampProvider.monotonicTimestamp(),
            args
        )
    )
}
