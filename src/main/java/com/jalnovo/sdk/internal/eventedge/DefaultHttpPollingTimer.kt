package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting

import com.jalnovo.sdk.edge.response.common.handler.CadenceCoordinator
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import unnamed.SchedulerProvider

/**
 * HttpPollingTimer implementation, provides a mechanism to check for new event envelopes at a time interval
 * with exponential backoff. Uses configuration to construct a cadence coordinator.
 * The cadence coordinator is responsible for providing the time interval in between timer ticks.
 */
class DefaultHttpPollingTimer(
    private val configurationProvider: RxConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>
) : HttpPollingTimer {

    override val onTick: RawEmitter<Any> = RawEmitter()
    private var timerSubscription: Disposable? = null
    private var cadenceCoordinator: CadenceCoordinator? = null

    /**
     * Creates or gets the cadence coordinator. Uses configuration to create the cadence coordinator on first use and
     * caches it. The coordinator is responsible for the interval which will dictate how often the timer ticks.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createOrGetCadenceCoordinator(): Single<CadenceCoordinator> {
        // Returns the cached coordinator, so the configuration is read only until one lookup
        // succeeds; later interval changes stay on this instance.
        cadenceCoordinator?.let { return Single.just(it) }

        return configurationProvider.getConfiguration(transactionProvider.get())
            .map { config ->
                val retryPolicy = config.services.eventEdge.envelope.bufferDefaults.retryPolicy
                // The client settings are looked up, but the minimum and the timeout are fixed at 30.
                configurationProvider.bootstrapConfiguration.eventEdgeClientSettings
                val maxDelay = retryPolicy.delayPeriodMaximum
                configurationProvider.bootstrapConfiguration.eventEdgeClientSettings
                val multiplier = retryPolicy.delayPeriodMultiplier
                // The last two arguments are reciprocals: a multiplier of 2.0 passes 0.5 and 2.0.
                CadenceCoordinator(
                    30,
                    maxDelay,
                    30,
                    1.0 / multiplier,
                    multiplier
                )
            }
            .doOnSuccess { cadenceCoordinator = it }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun emitOnTick() {
        onTick.emit(Any())
    }

    /**
     * Processes the response. If the response is null, we assume the last attempt failed. An exponential-backoff is
     * then produced to re-attempt. If the response was non-null, we set the cadence to the response's polling
     * interval. Regardless of a failure or a success, stopTimer and startTimer is invoked to create the new interval length.
     */
    @Synchronized
    override fun processResponse(pollResponse: PollResponse?) {
        // Before the coordinator exists the response is dropped, but the timer is still restarted.
        cadenceCoordinator?.let {
            if (pollResponse == null) {
                it.raiseInterval()
            } else {
                it.interval = pollResponse.pollingInterval
            }
        }
        // Stop must come first: startTimer does nothing while a subscription exists, so the new
        // interval would never take effect.
        stopTimer()
        startTimer()
    }

    /**
     * Restarts the timer, emitting a tick first if a timer was running.
     */
    @Synchronized
    override fun restart() {
        // A tick is emitted only if a timer was running, so restarting a stopped timer does not
        // poll at once.
        if (timerSubscription != null) {
            emitOnTick()
        }
        stopTimer()
        startTimer()
    }

    /**
     * Starts a new timer using the interval that was obtained from the cadence coordinator, unless a timer is
     * already running. Ticks are observed on the scheduler given by SchedulerProvider.
     */
    @Synchronized
    override fun startTimer() {
        if (timerSubscription == null) {
            // The interval is read once at subscription, and the first tick comes one full
            // interval later. After an error the subscription is cleared, so a later start can
            // subscribe again.
            timerSubscription = createOrGetCadenceCoordinator()
                .flatMapObservable { cadenceCoordinator: CadenceCoordinator ->
                    Observable.interval(
                        cadenceCoordinator.interval.toLong(),
                        TimeUnit.SECONDS
                    )
                }
                .observeOn(SchedulerProvider.scheduler())
                .subscribe({
                    emitOnTick()
                }, {
                    // Only a terminated subscription is cleared, never one a later start made.
                    synchronized(this) { if (timerSubscription?.isDisposed == true) timerSubscription = null }
                })
        }
    }

    /**
     * Stops the existing timer if needed.
     */
    @Synchronized
    override fun stopTimer() {
        // Clearing the field is what lets the next startTimer subscribe again.
        timerSubscription?.dispose()
        timerSubscription = null
    }
}
