/*
 * Sends an ad-playback-ended event with the args' ad insertion type override applied to the
 * session state only while the event is built and sent.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdPlaybackEndedEvent
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs

internal suspend fun PqoeSessionManager.sendAdPlaybackEnded(args: AdPlaybackEndedEventArgs) {
    sessionState = sessionState.copy(adInsertionTypeOverride = args.adInsertionTypeOverride)
    val event = AdPlaybackEndedEvent(
        sessionState = sessionState,
        adPodPlacement = args.adPodPlacement,
        networkType = platformMetricsProvider.networkType(),
        adPodData = args.adPodData,
        adSlotData = args.adSlotData,
        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        adAudioData = args.adAudioData,
        adErrorData = args.adErrorData,
        adSubtitleData = args.adSubtitleData,
        adVideoData = args.adVideoData,
        cause = args.cause
    )
    sendPqoeEvent(event)
    // Clears the override afterwards so that later events carry none; if sendPqoeEvent throws,
    // this step is skipped and the override stays.
    sessionState = sessionState.copy(adInsertionTypeOverride = null)
}
