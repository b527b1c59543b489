package com.jalnovo.sdk.internal.media.drm

import androidx.annotation.Keep
import unnamed.pfd
import unnamed.xfd

/**
 * Only the remaining duration may be null; renewal type and license request are always required.
 */
@Keep
@xfd(generateAdapter = true)
data class LicenseRenewalRequest(
    @pfd(name = "renewal_type") val renewalType: LicenseRenewalType,
    @pfd(name = "license_request") val licenseRequest: String,
    @pfd(name = "duration_seconds_to_expiry") val licenseDurationRemaining: Int?,
)
