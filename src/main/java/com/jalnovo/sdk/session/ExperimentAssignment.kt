package com.jalnovo.sdk.session

/**
 * The experiment variant the session is assigned for one feature.
 */
data class ExperimentAssignment(
    val featureId: String?,
    val variantId: String?
)
