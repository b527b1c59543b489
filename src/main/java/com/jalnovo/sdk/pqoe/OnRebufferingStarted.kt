/*
 * Sets isRebuffering on the shared sessionState first, so the rebuffering-started event built
 * afterwards already reports rebuffering, along with the current network type, a monotonic
 * timestamp and the args.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.playback.RebufferingStartedEvent
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs

internal suspend fun PqoeSessionManager.onRebufferingStarted(args: RebufferingStartedEventArgs) {
    sessionState = sessionState.copy(
        isRebuffering = true
    )
    sendPqoeEvent(
        RebufferingStartedEvent(
            sessionState = sessionState,
            networkType = platformMetricsProvider.networkType(),
            fired = timestampProvider.monotonicTimestamp(),
            args
        )
    )
}
