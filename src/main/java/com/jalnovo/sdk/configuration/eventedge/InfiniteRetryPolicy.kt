/*
 * Holds a retry policy's delay multiplier (default 1.5) and delay maximum (default 60).
 */
package com.jalnovo.sdk.configuration.eventedge

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InfiniteRetryPolicy(
    val delayPeriodMultiplier: Double = 1.5,
    val delayPeriodMaximum: Int = 60
)
