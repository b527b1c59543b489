package com.jalnovo.sdk.edge.request.data

import unnamed.Json
import unnamed.JsonClass

/**
 * Contains the data used by the retry mechanism in case of a call failure.
 *
 * @property retryBasePeriodSeconds: Base value in seconds to pause before to retry. This value is used
 * as the initial value to calculate the next delay using [retryMultiplier]
 * @property retryMultiplier: Incremental Multiplier value per retry.
 * @property jitterRangeSeconds: Range in seconds of the random jitter, if any.
 * @property retryMaxAttempts: Max number of attempts to retry.
 * @property retryMaxDurationSeconds: Max duration in seconds to keep retrying a call.
 * @property retryMaxPeriod: Max number of seconds to wait at the max __**RETRY-BACK-OFF**__ period.
 */
@JsonClass(generateAdapter = true)
data class RetryPolicy(
    @Json(name = "retryBasePeriod") val retryBasePeriodSeconds: Int
    , val retryMultiplier: Double
    , val jitterRangeSeconds : Int? = null
    , val retryMaxAttempts: Int? = null
    , val retryMaxDurationSeconds: Int? = null
    , val retryMaxPeriod: Int? = null
)
