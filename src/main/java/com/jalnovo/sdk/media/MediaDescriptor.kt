package com.jalnovo.sdk.media

import androidx.annotation.Keep

import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.jalnovo.sdk.media.drm.DrmType

/**
 *  Describes the media to be played.
 *
 *  @property locator Used to identify the media to play
 *  @property adTargeting Key value pairs of keywords to assist with ad decisioning
 *  @property hdrType The High Dynamic Range (HDR) type for this title, if applicable.
 *  @property drmType The Digital Rights Management (DRM) type for this title.
 *  @property mediaPreferences Preferences regarding the play session.
 *  @property baseDeviceCapabilityOverride Overrides the default device capability information.
 */
@Keep
public data class MediaDescriptor(
  val locator: MediaLocator,
  val contentIdentifier: ContentIdentifier,
  val assetInsertionStrategies: AssetInsertionStrategies = AssetInsertionStrategies.NONE,
  val adTargeting: Map<String, String> = emptyMap(),
  val hdrType: HdrType? = null,
  val drmType: DrmType? = null,
  val mediaPreferences: MediaPreferences? = null,
  val fallbackProfileId: String? = null,
  val baseDeviceCapabilityOverride: String? = null,
  val playbackInitiationContext: PlaybackInitiationContext? = null,
  val devicePrivacyOptOut: PrivacyOptOut? = null,
  val performOfflineLicenseCheck: Boolean = false,
  @Suppress("UNUSED_PARAMETER")
  val tveInput: TveInput? = null,
  val tcString: String? = null,
  val additionalConsent: String? = null,
  val standardWebId: String? = null
)
