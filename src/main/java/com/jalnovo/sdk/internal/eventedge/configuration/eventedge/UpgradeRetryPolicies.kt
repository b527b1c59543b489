/*
 * Groups three retry policies named high, medium and low, each with its own default, so JSON that
 * omits a level still gets a full policy. The defaults differ in starting interval and growth
 * factor. All three share jitterRange 10 and maxInterval 900 and leave maxAttempts and maxDuration
 * null.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
data class UpgradeRetryPolicies(
    val high: RetryPolicy = RetryPolicy(
        initialInterval = 60,
        intervalModifier = 2.0,
        jitterRange = 10,
        maxAttempts = null,
        maxDuration = null,
        maxInterval = 900,
    ),
    val medium: RetryPolicy = RetryPolicy(
        initialInterval = 30,
        intervalModifier = 1.5,
        jitterRange = 10,
        maxAttempts = null,
        maxDuration = null,
        maxInterval = 900,
    ),
    val low: RetryPolicy = RetryPolicy(
        initialInterval = 15,
        intervalModifier = 1.3,
        jitterRange = 10,
        maxAttempts = null,
        maxDuration = null,
        maxInterval = 900,
    ),
)
