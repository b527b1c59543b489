/*
 * Identifies an experiment, its feature, platform and variant; every field is required in its
 * JSON.
 */
package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentsDetails (
    val experimentFeatureId: String,
    val experimentId: String,
    val experimentPlatform: ExperimentPlatform,
    val variantId: String
)
