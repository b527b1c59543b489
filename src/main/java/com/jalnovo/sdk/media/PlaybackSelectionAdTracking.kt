/*
 * Carries ad-tracking settings for a playback selection: a required LimitAdTrackingEnabled value
 * plus nullable deviceAdId, PrivacyOptOut, tcString and additionalConsent, with a generated JSON
 * adapter requested.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSelectionAdTracking(val limitAdTrackingEnabled: LimitAdTrackingEnabled,
                                       val deviceAdId: String?,
                                       val privacyOptOut: PrivacyOptOut?,
                                       val tcString: String?,
                                       val additionalConsent: String?)
