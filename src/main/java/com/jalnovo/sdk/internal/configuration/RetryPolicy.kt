package com.jalnovo.sdk.internal.configuration

import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * How a service call of the remote configuration is retried: the first pause, the factor each
 * later pause grows by, how many attempts at most, and a random extra of up to jitterRange
 * seconds.
 */
data class RetryPolicy(
    val retryBasePeriod: Double = 1.0,
    val retryMultiplier: Double = 1.5,
    val retryMaxAttempts: Int = 10,
    val jitterRange: Int = 0
) {
    /**
     * The pause before the given attempt (1 for the first retry): the base period grown by the
     * multiplier once per earlier retry, plus the jitter.
     */
    fun getDelayDuration(attempt: Int): Duration {
        val seconds = retryBasePeriod * retryMultiplier.pow((attempt - 1).coerceAtLeast(0))
        val jitter = if (jitterRange > 0) kotlin.random.Random.nextDouble(0.0, jitterRange.toDouble()) else 0.0
        return ((seconds + jitter) * 1000).toLong().milliseconds
    }
}
