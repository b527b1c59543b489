/*
 * Forwards the end of interstitial playback as an InterstitialPlaybackEndedEvent, pairing the
 * unchanged session state with a current monotonic timestamp and network type and passing args
 * through whole.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.interstitial.InterstitialPlaybackEndedEvent
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs

internal suspend fun PqoeSessionManager.dispatchInterstitialPlaybackEnded(
    args: InterstitialPlaybackEndedEventArgs,
) {
    sendPqoeEvent(
        event = InterstitialPlaybackEndedEvent(
            sessionState,
            timestampProvider.monotonicTimestamp(),
            platformMetricsProvider.networkType(),
            args
        )
    )
}
