/*
 * Retry settings from JSON: only initialInterval and intervalModifier are required, and the other
 * four may be null.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class RetryPolicy(
    val initialInterval: Int,
    val intervalModifier: Double,
    val jitterRange: Int?,
    val maxAttempts: Int?,
    val maxDuration: Int?,
    val maxInterval: Int?
)
