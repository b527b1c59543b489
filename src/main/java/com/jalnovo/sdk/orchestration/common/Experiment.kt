/*
 * Holds two required string ids and a version that may be null.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonModel

@Keep
@JsonModel(generateAdapter = true)
data class Experiment(
    val featureId: String,
    val variantId: String,
    val version: Int?,
)
