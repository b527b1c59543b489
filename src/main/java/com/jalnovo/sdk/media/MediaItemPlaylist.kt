package com.jalnovo.sdk.media

import com.jalnovo.sdk.internal.media.PlaybackAttributes
import com.jalnovo.sdk.internal.media.QosDecisions

/**
 * Represents a collection of playback related properties and information.
 * @property activeSource the [MediaSource] that is being played.
 * @property tracking tracking info to be used by the Analytics client
 * @property attributes the attributes for the mediaSource's media
 */
public interface MediaItemPlaylist {
  val mediaSources: List<MediaSource>
  val activeSource: MediaSource
  /**
   * Outer keys are MediaAnalyticsKey names; getTrackingData treats a missing key as an empty map
   * rather than failing.
   */
  val tracking: Map<String, Map<String, Any>>
  val qosDecisions: QosDecisions?
  val attributes: PlaybackAttributes?

  /**
   * Gets the analytics data that is mapped to the provided media analytics keys,
   * merged with the data for the active source.
   */
  fun getTrackingData(
    mediaAnalyticsKey: MediaAnalyticsKey,
    includeMediaSourceData: Boolean
  ): Map<String, Any> = tracking[mediaAnalyticsKey.name]
    .orEmpty()
    .plus(
      getTrackingDataForActiveSource(
        mediaAnalyticsKey,
        includeMediaSourceData
      )
    )

  /**
   * Its entries win over same-named keys from tracking, because Map.plus keeps the right-hand
   * value.
   */
  fun getTrackingDataForActiveSource(
    mediaAnalyticsKey: MediaAnalyticsKey,
    includeMediaSourceData: Boolean
  ): Map<String, Any>
}
