package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.xfd

/**
 * Both fields are required; reading fails if either is null or missing.
 */
@Keep
@xfd(generateAdapter = true)
data class PreferredMaturityRating(
        val impliedMaturityRating: Int,
        val ratingSystem: String)
