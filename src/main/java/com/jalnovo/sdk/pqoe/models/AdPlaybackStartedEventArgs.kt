/*
 * Carries an ad-start event's values: the same as the ended event, minus error data and cause.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPlaybackStartedEventArgs(
    val adAudioData: AdAudioData?,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val adInsertionTypeOverride: AdInsertionType?
)
