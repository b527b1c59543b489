/*
 * Carries the values reported when an ad stops playing; pod, slot, placement and cause are
 * required, while media and error data may be null.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPlaybackEndedEventArgs(
    val adAudioData: AdAudioData?,
    val adErrorData: AdErrorData?,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val cause: PlaybackEndedCause,
    val adInsertionTypeOverride: AdInsertionType?
)
