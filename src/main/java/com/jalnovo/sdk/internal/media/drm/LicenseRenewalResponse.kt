/*
 * Decoded license renewal reply, pairing a required response type with an optional license string.
 */
package com.jalnovo.sdk.internal.media.drm

import androidx.annotation.Keep

import unnamed.JsonModel
import unnamed.JsonName

@JsonModel(generateAdapter = true)
@Keep
data class LicenseRenewalResponse(
        @JsonName(name = "response_type")
        val responseType: LicenseRenewalResponseType,
        val license: String?
)
