/*
 * Pairs an optional countryCode with a required type; Moshi maps it through
 * PortabilityJsonAdapter.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Portability(
        val countryCode: String?,
        val type: String)
