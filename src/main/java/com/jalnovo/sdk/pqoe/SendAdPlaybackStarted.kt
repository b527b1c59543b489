/*
 * Applies the args' ad insertion type override to the session state, then sends an
 * ad-playback-started event built from that state and the args' ad data.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.adPlayback.AdPlaybackStartedEvent
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs

internal suspend fun PqoeSessionManager.sendAdPlaybackStarted(args: AdPlaybackStartedEventArgs) {
    // The override is left in place after sending and stays in effect until another update changes
    // it.
    sessionState = sessionState.copy(adInsertionTypeOverride = args.adInsertionTypeOverride)
    val event = AdPlaybackStartedEvent(
        sessionState = sessionState,
        networkType = platformMetricsProvider.networkType(),
        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        adAudioData = args.adAudioData,
        adSubtitleData = args.adSubtitleData,
        adVideoData = args.adVideoData,
        adPodPlacement = args.adPodPlacement,
        adPodData = args.adPodData,
        adSlotData = args.adSlotData
    )
    sendPqoeEvent(event)
}
