/*
 * Holds the ad-tracking choices for a playback selection. Only limitAdTrackingEnabled is non-null,
 * and PlaybackSelectionAdTrackingJsonAdapter rejects JSON that omits it or sets it to null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSelectionAdTracking(
  val limitAdTrackingEnabled: LimitAdTrackingEnabled,
  val deviceAdId: String?,
  val privacyOptOut: PrivacyOptOut?,
  val tcString: String?,
  val additionalConsent: String?,
  val gamParameters: PlaybackSession.GamParameters?,
  val ageBand: String?,
)
