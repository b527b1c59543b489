/*
 * Bundles the data reported when an ad variant is fetched. The audio, subtitle and video parts are
 * nullable, and the rest must be present.
 */
package com.jalnovo.sdk.pqoe.models

public data class AdVariantFetchedEventArgs(
  public val adAudioData: AdAudioData?,
  public val adPodData: AdPodData,
  public val adPodPlacement: AdPodPlacement,
  public val adSlotData: AdSlotData,
  public val adSubtitleData: AdSubtitleData?,
  public val adVideoData: AdVideoData?,
  public val mediaSegmentType: MediaSegmentType,
  public val serverRequest: ServerRequest
)
