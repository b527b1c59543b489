/*
 * Holds a required country code and an ads flag that may be null, both matched to JSON keys by
 * name.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class HomeLocation(
    val countryCode: String,
    val adsSupported: Boolean?,
)
