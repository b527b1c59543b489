/*
 * Moshi JSON body for a license renewal call, using snake_case wire names; @Keep keeps code
 * shrinking from removing the class.
 */
package com.jalnovo.sdk.internal.media.drm

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LicenseRenewalRequest(
    @Json(name = "renewal_type") val renewalType: LicenseRenewalType,
    @Json(name = "license_request") val licenseRequest: String,
    @Json(name = "duration_seconds_to_expiry") val licenseDurationRemaining: Int?,
)
