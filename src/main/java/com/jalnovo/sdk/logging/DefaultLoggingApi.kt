/*
 * Sends custom telemetry events to the event edge as message data, unless the service's telemetry
 * configuration prohibits the event's URN. logAsync reads that configuration and filters the
 * event. It then copies the event's key-value data into DataPair objects inside a LoggingApiEvent
 * and sends it through the edge API from a coroutine bridged to Rx. Correlation ids are kept in a
 * map keyed by provider name.
 */
package com.jalnovo.sdk.logging

import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.CustomDustEvent
import com.jalnovo.sdk.internal.telemetry.dust.DataPair
import io.reactivex.Completable
import javax.inject.Provider
import kotlinx.coroutines.rx2.rxCompletable
import unnamed.JsonClass
import io.reactivex.schedulers.Schedulers as SchedulerFactory

class DefaultLoggingApi(
    private val transactionProvider: Provider<@JvmSuppressWildcards ServiceTransaction>,
    private val configurationProvider: RxConfigurationProvider,
    private val edgeApi: EventEdgeApi,
    analyticsProvider: AnalyticsProvider?) : LoggingApi {


    /**
     * Keyed by provider, so each provider holds at most one id: registering again replaces it, and
     * deregistering an absent provider does nothing.
     */
    private val correlationIds = mutableMapOf<String, String>()

    override fun getAnalyticsProvider(): AnalyticsProvider? {
        return null
    }

    override fun registerCorrelationId(id: String, forProvider: String) {
        correlationIds[forProvider] = id
    }

    override fun deregisterCorrelationId(forProvider: String) {
        correlationIds.remove(forProvider)
    }

    override fun logAsync(dustEvent: CustomDustEvent): Completable {
        // The transaction is taken from the provider when logAsync is called. The send happens
        // only once the returned Completable is subscribed, and subscribeOn starts that chain on
        // the IO scheduler.
        return configurationProvider.getServiceConfiguration(transactionProvider.get()) { telemetry }
            .flatMapCompletable { config ->
                // Events whose URN is prohibited by the telemetry configuration are dropped
                if (!config.extras.prohibited.urns.contains(dustEvent.event)) {
                    val event = LoggingApiEvent(
                        event = dustEvent.event,
                        data = dustEvent.data.map { (k, v) -> DataPair(k, v) }
                    )
                    // rxCompletable starts the suspending send on subscription and completes when
                    // it returns, or signals an error if it throws.
                    rxCompletable {
                        edgeApi.sendMessage(event, "misc", null)
                    }
                } else {
                    Completable.complete()
                }
            }.subscribeOn(SchedulerFactory.io())
    }

    /**
     * Payload built by logAsync: the event name plus its data as a list of DataPair, tagged with
     * the fixed URN and schema reference passed to MessageData.
     */
    @JsonClass(generateAdapter = true)
    class LoggingApiEvent(
        val event: String,
        val data: Any
    ) :
        MessageData(
            /* urn = */
            "urn:dss:event:fed:app:event",
            "https://git.example/schema-registry/schema-registry-sdk/blob/series/1.X.X/yaml/dss/event/client/custom/event.oas2.yaml")
}
