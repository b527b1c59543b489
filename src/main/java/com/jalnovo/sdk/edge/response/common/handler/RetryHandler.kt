/*
 * Turns retryable failures into a delayed RetryException failure while keeping retry state for
 * each ServiceObservation. handleResponse checks eligibility, resolves the request's RetryPolicy,
 * and looks up or creates a RetryState for the observation. Once the policy's attempt or duration
 * limit is reached, the response passes through unchanged. Otherwise it builds a delay from the
 * CadenceCoordinator, an optional Retry-After header and jitter. It then suspends for that delay,
 * records the retry on the observation and returns the failure. State is dropped whenever the
 * response passes through or the wait is cancelled.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.edge.request.data.RetryPolicy
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.RetryException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class RetryHandler(private val requestStrategies: Map<RequestStrategyType, RequestStrategy>) : ResponseHandler {

    /**
     * Keyed by object identity, so two observations that compare equal still get separate states.
     * The synchronized wrapper guards each single map call made from different threads.
     */
    private val retryStates = Collections.synchronizedMap(IdentityHashMap<ServiceObservation, RetryState>())

    private fun calculateRetryDelay(
        cadenceCoordinator: CadenceCoordinator,
        retryPolicy: RetryPolicy,
        retryAfter: Duration?,
    ): Duration {
        val intervalInSeconds = cadenceCoordinator.interval
        // Retry-After can only lengthen the wait. With an interval of 2, Retry-After 5s gives 5
        // and Retry-After 1s gives 2. Header values are cut to whole seconds.
        val baseDelaySeconds =
            retryAfter?.let { max(intervalInSeconds.toLong(), it.inWholeSeconds) }
                ?: intervalInSeconds.toLong()

        val jitterRangeSeconds = retryPolicy.jitterRangeSeconds?.toInt()
        // Jitter is uniform in [0, range) and a null range adds nothing. With a range of 3 it
        // might add 1.4, turning a base of 5 into a 6.4 s delay.
        val jitterSeconds = jitterRangeSeconds?.let { jitterRange ->
            Random.nextDouble(0.0, jitterRange.toDouble())
        } ?: 0.0

        val finalDelaySeconds = baseDelaySeconds + jitterSeconds
        val retryDelay = finalDelaySeconds.toDuration(DurationUnit.SECONDS)

        // Raised only after the delay is computed, so the first retry waits the initial interval
        // and later retries see the raised values.
        cadenceCoordinator.raiseInterval()
        return retryDelay
    }

    private fun createCadenceCoordinator(retryPolicy: RetryPolicy): CadenceCoordinator {
        // The floor and the starting interval both come from retryBasePeriodSeconds, so the
        // cadence begins at its lowest value.
        return CadenceCoordinator(
            floorInterval = retryPolicy.retryBasePeriodSeconds,
            ceilingInterval = retryPolicy.retryMaxPeriod,
            initialInterval = retryPolicy.retryBasePeriodSeconds,
            raiseRateModifier = retryPolicy.retryMultiplier,
        )
    }

    private fun getElapsedTime(startTime: Long): Duration {
        return (System.currentTimeMillis() - startTime).milliseconds
    }

    /**
     * CUSTOM requests carry their own strategy. Other types look theirs up in the constructor map,
     * and a missing type or map entry yields null.
     */
    private fun getRetryPolicy(request: SdkRequest): RetryPolicy? {
        return if (request.requestStrategyType == RequestStrategyType.CUSTOM) {
            request.requestStrategy?.retryPolicy
        } else {
            request.requestStrategyType?.let { requestStrategyType ->
                requestStrategies[requestStrategyType]?.retryPolicy
            }
        }
    }

    private fun isRetryEligibleError(response: SdkResponse): Boolean {
        // Status 0 counts as eligible, and so does any response that carries an error object,
        // whatever its status.
        return response.error != null || response.status == 0 || response.status in RETRYABLE_STATUS_CODES
    }

    private fun parseRetryAfterHeader(response: SdkResponse): Duration? {
        val retryAfterValueRaw = response.headers.find("Retry-After") ?: return null

        // The numeric form means seconds from now. A negative number gives a negative Duration,
        // which the max in calculateRetryDelay replaces with the interval.
        retryAfterValueRaw.toLongOrNull()?.let { seconds ->
            return seconds.seconds
        }

        // Tries Joda's ISO parser first, then the HTTP date form with a literal GMT, read in UTC
        // with English day and month names. Anything else gives null.
        val dateTime = try {
            DateTime.parse(retryAfterValueRaw)
        } catch (_: Exception) {
            try {
                DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
                    .withZoneUTC()
                    .withLocale(Locale.US)
                    .parseDateTime(retryAfterValueRaw)
            } catch (_: Exception) {
                return null
            }
        }

        val retryAfterMillis = dateTime.millis - System.currentTimeMillis()
        // A date that has already passed yields null, so the wait falls back to the interval.
        return if (retryAfterMillis > 0) retryAfterMillis.milliseconds else null
    }

    private fun processError(response: SdkResponse): Throwable {
        return response.error ?: EdgeError(
            statusCode = response.status,
            serviceErrorResponse = null,
            errorCase = null,
            headers = response.headers,
        )
    }

    private fun shouldContinueRetrying(
        retryPolicy: RetryPolicy,
        attemptNumber: Int,
        elapsedTime: Duration,
    ): Boolean {
        // attemptNumber starts at 0. With maxAttempts 3, attempts 0, 1 and 2 go ahead, and the
        // fourth eligible failure stops.
        retryPolicy.retryMaxAttempts?.let { maxAttempts ->
            if (attemptNumber >= maxAttempts.toInt()) {
                return false
            }
        }

        // Elapsed time counts from the RetryState's creation at the first eligible failure, not
        // from the original request. The limit is truncated to whole seconds.
        retryPolicy.retryMaxDurationSeconds?.let { maxDurationSeconds ->
            if (elapsedTime >= maxDurationSeconds.toInt().seconds) {
                return false
            }
        }
        return true
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        val request = response.sdkRequest
        val observation = request.serviceObservation

        if (!isRetryEligibleError(response)) {
            // A passing response ends the episode, so a later failure on the same observation
            // starts with a fresh count, start time and cadence.
            retryStates.remove(observation)
            return Result.success(response)
        }

        val retryPolicy = getRetryPolicy(request) ?: run {
            retryStates.remove(observation)
            return Result.success(response)
        }

        // Created only on the first eligible failure. Later failures reuse its counter, start time
        // and coordinator.
        val retryState = retryStates.getOrPut(observation) {
            RetryState(cadenceCoordinator = createCadenceCoordinator(retryPolicy))
        }

        if (!shouldContinueRetrying(retryPolicy, retryState.attemptNumber, getElapsedTime(retryState.startTime))) {
            retryStates.remove(observation)
            return Result.success(response)
        }

        val retryDelay = calculateRetryDelay(
            cadenceCoordinator = retryState.cadenceCoordinator,
            retryPolicy = retryPolicy,
            retryAfter = parseRetryAfterHeader(response),
        )

        // Counted before the wait. If the delay is cancelled, the whole state is removed anyway.
        retryState.attemptNumber += 1

        try {
            // Cancellation during the wait drops the state before rethrowing, so the cancelled
            // observation leaves no entry in the map.
            delay(retryDelay)
        } catch (e: CancellationException) {
            retryStates.remove(observation)
            throw e
        }

        try {
            // retries counts every scheduled retry, while firstError keeps only the earliest
            // eligible error.
            observation.retries++
            if (observation.firstError == null) {
                observation.firstError = processError(response)
            }

            return Result.failure(RetryException(Exception("Retry eligible error: ${response.status}")))
        } catch (e: CancellationException) {
            // Clean up on cancellation
            retryStates.remove(observation)
            throw e
        }
    }

    /**
     * startTime is captured once, at creation, and anchors the retryMaxDurationSeconds check.
     */
    data class RetryState(
        var attemptNumber: Int = 0,
        val startTime: Long = System.currentTimeMillis(),
        val cadenceCoordinator: CadenceCoordinator,
    )

    private companion object {
        private val RETRYABLE_STATUS_CODES = setOf(408, 429, 500, 502, 503, 504)
    }
}
