/*
 * Holds a record that Moshi maps through the generated LocationJsonAdapter; type is the only
 * required, non-null property.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Location(
        val countryCode: String?,
        val dma: Int?,
        val type: String,
        val zipCode: String?,
        val adsSupported: Boolean?)
