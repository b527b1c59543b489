/*
 * Holds the DRM service's optional tuning values, read from JSON by a generated Moshi adapter;
 * both interval defaults are 24 * 60 * 60 = 86400 seconds, and the others default to null, false
 * or true as declared.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class DrmExtras(
    val renewalTaskIntervalSeconds: Long? = 24L * 60L * 60L,
    val offlineLicenseCheckIntervalSeconds: Long? = 24L * 60L * 60L,
    val minimumRenewalFrequency: Long? = null,
    val playReadyPreferred: Boolean = false,
    val widevineCapabilityDrmData: String? = null,
    val playReadyCapabilityDrmData: String? = null,
    val offlineLicenseAutoRenewalEnabled: Boolean? = true,
    val offlinePlaybackLicenseCheckEnabled: Boolean? = false,
    val offlineLicenseUnifiedRenewEnabled: Boolean = false
): ServiceExtras
