/*
 * Handles a player reattempt on another CDN. It first writes the CDN fields from the args into the
 * shared sessionState, appending cdnName to both trails and raising the fallback count by one (for
 * example 0 to 1). It then builds a warn-level, player-sourced error event and a reattempt event
 * from that updated state.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.error.PlaybackErrorEvent
import com.jalnovo.sdk.pqoe.events.playback.PlaybackReattemptEvent
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs

internal suspend fun PqoeSessionManager.onReattempt(args: ReattemptEventArgs) {
    // Record the failed CDN and count the fallback
    sessionState = sessionState.copy(
        cdnVendor = args.cdnVendor,
        cdnWithOrigin = args.cdnWithOrigin,
        cdnName = args.cdnName,
        cdnFailedTrail = sessionState.cdnFailedTrail + args.cdnName,
        cdnSwitchTriggered = true,
        cdnFallbackCount = sessionState.cdnFallbackCount + 1,
        cdnRequestedTrail = sessionState.cdnRequestedTrail + args.cdnName
    )

    // Send error & reattempt events; both are built before either is sent
    val errorEvent = PlaybackErrorEvent(
        sessionState,
        playbackMetricsProvider.getPlaybackMetrics().playbackContext,
        timestampProvider.monotonicTimestamp(),
        platformMetricsProvider.networkType(),
        args.error,
        args.errorDetail,
        false,
        ErrorLevel.warn,
        ErrorReason("", "unavailable"),
        ErrorSource.player
    )

    // The network type and monotonic clock are read again here rather than reused from the error
    // event, and this event takes the full playback metrics, not just the context.
    val reattemptEvent = PlaybackReattemptEvent(
        sessionState = sessionState,
        networkType = platformMetricsProvider.networkType(),
        fired = timestampProvider.monotonicTimestamp(),
        playbackMetrics = playbackMetricsProvider.getPlaybackMetrics()
    )

    // The error event is sent before the reattempt event.
    sendPqoeEvent(errorEvent)
    sendPqoeEvent(reattemptEvent)
}
