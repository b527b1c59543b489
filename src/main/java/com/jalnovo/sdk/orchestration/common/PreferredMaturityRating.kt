/*
 * Pairs a required integer impliedMaturityRating with a required ratingSystem string; Moshi maps
 * it through its generated adapter.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PreferredMaturityRating(
        val impliedMaturityRating: Int,
        val ratingSystem: String)
