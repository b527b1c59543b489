/*
 * Schedules reconnection attempts after a connection failure by waiting an interval chosen for the
 * failure's severity, then calling the tick listener. Retry policies are read from configuration
 * using a transaction from the provider; the low, medium and high policies are turned into cadence
 * coordinators once and cached, while unrecoverable has no coordinator and so never schedules
 * anything. startTimer suspends until the delay ends or stopTimer cancels it. Repeated failures of
 * one severity raise the interval and count attempts and elapsed time against the policy limits,
 * and resetForSuccess clears that tracking.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.edge.response.common.handler.CadenceCoordinator
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.RetryPolicy
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DefaultConnectionUpgradeTimer(
    private val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val dispatcher: CoroutineDispatcher
) : ConnectionUpgradeTimer {

    /**
     * The lazy coordinator map is computed in this scope, which has its own Job, so it does not
     * belong to whichever startTimer call awaits it first.
     */
    private val scope = CoroutineScope(Job() + dispatcher)

    // Resolved from the configuration on first use and cached afterwards.
    private val cachedSeverityCoordinators: Deferred<Map<ConnectionFailureSeverity, CadenceCoordinator>> = scope.async(
        start = CoroutineStart.LAZY
    ) {
        // Coordinators are built from this single read and keep their raised intervals between
        // calls, while getMappedRetryPolicy reads the configuration again on every call.
        val upgradeRetryPolicies = getUpgradeRetryPolicies()

        mapOf(
            ConnectionFailureSeverity.low to upgradeRetryPolicies.low.toCoordinator(),
            ConnectionFailureSeverity.medium to upgradeRetryPolicies.medium.toCoordinator(),
            ConnectionFailureSeverity.high to upgradeRetryPolicies.high.toCoordinator(),
        )
    }

    var lastConnectionFailure: ConnectionFailureSeverity? = null
    override var onTickListener: () -> Unit = {}
    var attemptCount = 0
    /**
     * Sum in seconds of earlier timerInterval values, added only when the policy sets maxDuration;
     * timerInterval is the last delay, jitter included.
     */
    var totalElapsedTime = 0
    var timerInterval = 0
    private val timerJobRef = AtomicReference<Job?>(null)

    private fun RetryPolicy.toCoordinator(): CadenceCoordinator {
        return CadenceCoordinator(
            initialInterval = initialInterval,
            ceilingInterval = maxInterval,
            raiseRateModifier = intervalModifier
        )
    }

    suspend fun getMappedCoordinator(failureSeverity: ConnectionFailureSeverity): CadenceCoordinator? {
        return getSeverityCoordinators()[failureSeverity]
    }
    suspend fun getMappedRetryPolicy(failureSeverity: ConnectionFailureSeverity): RetryPolicy? {
        val upgradeRetryPolicies = getUpgradeRetryPolicies()

        return when (failureSeverity) {
            ConnectionFailureSeverity.low -> {
                upgradeRetryPolicies.low
            }

            ConnectionFailureSeverity.medium -> {
                upgradeRetryPolicies.medium
            }

            ConnectionFailureSeverity.high -> {
                upgradeRetryPolicies.high
            }

            ConnectionFailureSeverity.unrecoverable -> {
                null
            }
        }
    }

    suspend fun getSeverityCoordinators(): Map<ConnectionFailureSeverity, CadenceCoordinator> =
        cachedSeverityCoordinators.await()

    /**
     * Each call takes a new transaction from the provider.
     */
    suspend fun getUpgradeRetryPolicies(): UpgradeRetryPolicies = transactionProvider.get().let {
        configurationProvider.getConfiguration(it).services.eventEdge.connection.connectionManagerExtras.upgradeRetryPolicies
    }

    /**
     * timerInterval and the coordinators' intervals are left as they are, but with
     * lastConnectionFailure null the next failure takes the reset branch, which restores the
     * initial interval.
     */
    override fun resetForSuccess() {
        attemptCount = 0
        totalElapsedTime = 0
        lastConnectionFailure = null
    }

    override suspend fun startTimer(failureSeverity: ConnectionFailureSeverity) {
        coroutineScope {
            // Unrecoverable is absent from the coordinator map, so the call returns without a
            // timer and the listener is not called.
            val severityCoordinator = getMappedCoordinator(failureSeverity) ?: return@coroutineScope
            val retryPolicy = getMappedRetryPolicy(failureSeverity) ?: return@coroutineScope

            // For example, a jitterRange of 3 adds a random 0 to 3 seconds, both ends included.
            val jitter = retryPolicy.jitterRange?.let {
                (0..it.toInt()).random(Random.Default)
            } ?: 0

            // With maxAttempts 3, the first failure sets attemptCount to 1, the next two raise it
            // to 2 and 3, and a fourth failure of the same severity returns without a timer.
            if (failureSeverity == lastConnectionFailure) {
                if(attemptCount >= (retryPolicy.maxAttempts ?: Int.MAX_VALUE)) return@coroutineScope

                if (retryPolicy.maxAttempts != null) {
                    attemptCount++
                }

                // The previous delay is added before the check below, so the limit is compared
                // with the total of delays already waited.
                if (retryPolicy.maxDuration != null) {
                    totalElapsedTime += timerInterval
                }

                if (totalElapsedTime > (retryPolicy.maxDuration ?: Int.MAX_VALUE)) return@coroutineScope

                severityCoordinator.raiseInterval()
            } else {
                severityCoordinator.interval = severityCoordinator.initialInterval
                attemptCount = 1
                totalElapsedTime = 0
                lastConnectionFailure = failureSeverity
            }
            timerInterval = severityCoordinator.interval + jitter

            val timerJob = launch {
                delay(timerInterval.seconds)

                onTick()
            }

            // Stored so stopTimer can cancel it, and joined so startTimer suspends until the tick
            // or the cancellation.
            timerJobRef.set(timerJob)

            timerJob.join()
        }
    }

    fun onTick() {
        // When onTick runs inside the timer job, this cancels that job, but the listener call
        // below has no suspension point and still runs.
        stopTimer()
        onTickListener()
    }

    override fun stopTimer() {
        // getAndSet means that only one caller cancels a given job, and a later call finds null
        // and does nothing.
        timerJobRef.getAndSet(null)?.cancel()
    }
}
