package com.jalnovo.sdk.media

import androidx.annotation.Keep

import unnamed.JsonClass

/**
 * Data class that represents experiment details.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExperimentsDetails(
        val experimentPlatform: String,
        val experimentFeatureId: String,
        val experimentId: String,
        val variantId: String
)
