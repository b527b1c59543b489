/*
 * Adapts an event-edge API to the public events SDK and routes outgoing messages between that API
 * and a v1 event buffer. During construction it registers handlers on four API event sources, and
 * each handler re-emits the translated payload on a matching flow from a coroutine in its own
 * scope. Messages and flushes for "urn:pqoe:default" go to the v1 buffer unless the telemetry
 * manager's migration flag is true. All other categories, and the default category once the flag
 * is on, go straight to the API. The configuration provider and telemetry manager come lazily from
 * the extension registry, so those extensions must be registered before the default category is
 * used.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedStatus
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.updateDustDevice
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.plugin.ExtensionRegistry
import com.squareup.moshi.JsonAdapter
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import unnamed.ParameterizedTypes

/**
 * An internal representation of the [EventsSdk] plugin.
 *
 * @param eventEdgeApi An implementation of [EventEdgeApi].
 * @param dispatcher A [CoroutineDispatcher] used to emit events via their respective [StateFlow]s and [SharedFlow]s.
 * @param v1Buffer An instance of [EventBuffer] that will be used for PQOE calls.
 * @param transactionProvider A [Provider] for [ServiceTransaction] that will be used for PQOE calls.
 * @param extensionRegistry An instance of [ExtensionRegistry] used to resolve the [ConfigurationProvider] and [TelemetryManager] extensions when they become available.
 */
internal class DefaultEventsSdk(
    private val eventEdgeApi: EventEdgeApi,
    private val dispatcher: CoroutineDispatcher,
    private val v1Buffer: EventBuffer,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val baseDustData: BaseDustClientData,
    private val extensionRegistry: ExtensionRegistry,
) : EventsSdk {
    /**
     * Resolved on first access rather than at construction; only the v1 branch of sendMessage
     * reads it.
     */
    private val configurationProvider: ConfigurationProvider by lazy {
        extensionRegistry.getExtension(ConfigurationProviderExtension::class.java).instance
    }
    /**
     * Also lazy. Because of short-circuiting, it is first read only when a send or flush uses the
     * "urn:pqoe:default" category.
     */
    private val telemetryManager: TelemetryManager by lazy {
        extensionRegistry.getExtension(TelemetryManagerExtension::class.java).instance
    }
    /**
     * Awaits the telemetry manager's Rx flag again on every call, so a flag change takes effect on
     * the next send or flush.
     */
    private suspend fun isEventEdgePqoeMode(): Boolean = telemetryManager.dustMigrationFlagValue.await()

    override val onEventsAvailable
        get() = _onEventsAvailable.asSharedFlow()
    override val onConnectionTypeChanged
        get() = _onConnectionTypeChanged.asStateFlow()
    override val connectionType: com.jalnovo.sdk.events.ConnectionType
        get() = EventsSdkTranslator.translateConnectionType(eventEdgeApi.connectionType)

    /**
     * Built with default settings, so it has no replay and no extra buffer. Events emitted while
     * nobody collects are lost, and emit suspends until every current collector has taken the
     * list.
     */
    @get:JvmSynthetic
    internal val _onEventsAvailable = MutableSharedFlow<List<com.jalnovo.sdk.events.MessageEnvelope>>()

    /**
     * Seeded with the API's connection type at construction. As a StateFlow it drops an emission
     * equal to the current value, so collectors see only changes.
     */
    @get:JvmSynthetic
    internal val _onConnectionTypeChanged = MutableStateFlow(EventsSdkTranslator.translateConnectionType(eventEdgeApi.connectionType))

    @get:JvmSynthetic
    internal val _onAcknowledgementAvailable = MutableSharedFlow<com.jalnovo.sdk.events.AcknowledgementsAvailable>()

    @get:JvmSynthetic
    internal val _onValidationResultsAvailable = MutableSharedFlow<com.jalnovo.sdk.events.validation.ValidationResults>()
    /**
     * The SupervisorJob keeps one failed emission coroutine from cancelling the scope, so later
     * events still get emitted.
     */
    private val emissionScope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Each handler launches a new coroutine for each event, so the API's callback returns without
     * waiting for collectors of the flow.
     */
    init {
        eventEdgeApi.onEventsAvailable
            .addEventHandler { messages: List<MessageEnvelope> ->
                emissionScope.launch {
                    _onEventsAvailable.emit(EventsSdkTranslator.translateMessageEnvelopes(messages))
                }
            }

        eventEdgeApi.onConnectionTypeChanged
            .addEventHandler { connectionType: ConnectionType ->
                emissionScope.launch {
                    _onConnectionTypeChanged.emit(EventsSdkTranslator.translateConnectionType(connectionType))
                }
            }

        eventEdgeApi.onAcknowledgementAvailable
            .addEventHandler { acknowledgementsAvailable: AcknowledgementsAvailable ->
                emissionScope.launch {
                    _onAcknowledgementAvailable.emit(EventsSdkTranslator.translateAcknowledgementsAvailable(acknowledgementsAvailable))
                }
            }

        eventEdgeApi.onValidationResultsAvailable
            .addEventHandler { validationResults: ValidationResults ->
                emissionScope.launch {
                    _onValidationResultsAvailable.emit(EventsSdkTranslator.translateValidationResults(validationResults))
                }
            }
    }

    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        eventEdgeApi.addJsonAdapterFactory(factory)
    }

    override suspend fun listen() = eventEdgeApi.listen()

    /**
     * Categories are handled one after another in list order, and each v1 flush is awaited before
     * the next category. An empty list does nothing, and a repeated category is flushed once per
     * occurrence.
     */
    override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) {
        envelopeCategories.forEach { envelopeCategory ->
            if (envelopeCategory == "urn:pqoe:default" && !isEventEdgePqoeMode()) {
                v1Buffer.sendEnqueuedEvents().await()
            } else {
                eventEdgeApi.sendAllMessagesImmediately(envelopeCategory)
            }
        }
    }

    override suspend fun sendMessage(
        message: MessageData,
        envelopeCategory: String,
        clientSubject: String?,
    ): MessageEnqueueStatus {
        // Generated before routing. The v1 branch returns it as the event id, and the failure
        // status uses it, but the event-edge branch returns the API's own status instead.
        val messageId = UUID.randomUUID().toString()

        // Any exception other than cancellation on either path becomes a rejectedInternalFailure status instead of
        // propagating to the caller. This includes a non-String "platformId" failing the cast.
        return runCatching {
            // For example, "urn:pqoe:default" with the flag false takes the v1 branch below, while
            // any other category takes this branch whatever the flag is.
            return@runCatching if (envelopeCategory != "urn:pqoe:default" || isEventEdgePqoeMode()) {
                // Only default-category messages can be moved, and only when the telemetry manager
                // reports the message's urn as fasttrack.
                val adjustedEnvelopeCategory = if (envelopeCategory == "urn:pqoe:default" && telemetryManager.isFasttrack(message.urn).await()) {
                    "urn:pqoe:fasttrack"
                } else {
                    envelopeCategory
                }
                eventEdgeApi.sendMessage(
                    message,
                    adjustedEnvelopeCategory,
                    clientSubject,
                ).run(EventsSdkTranslator::translateMessageEnqueueStatus)
            } else {
                // A fresh transaction is used for each message; its id becomes the event's
                // transaction id. The configuration is fetched with a blocking call on the current
                // thread.
                val transaction = transactionProvider.get()
                val configuration = configurationProvider.getConfigurationBlocking(transaction)

                // The caller's message is wrapped with the fixed QoE event urn. The device data is
                // updated with "platformId" from the configuration's common values, which may be
                // null.
                AnalyticsEvent(
                    DefaultDustClientData.create(
                        transaction.id,
                        message.urn,
                        "urn:bamtech:dust:bamsdk:event:qoe",
                        message,
                        baseDustData.updateDustDevice(configuration.commonValues["platformId"] as String?),
                    ),
                ).run {
                    // The full generic type AnalyticsEvent<DefaultDustClientData<concrete message
                    // class>> is passed explicitly because the runtime object alone does not carry
                    // its type arguments.
                    v1Buffer.enqueue(
                        this,
                        ParameterizedTypes.parameterizedType(
                            AnalyticsEvent::class.java,
                            ParameterizedTypes.parameterizedType(DefaultDustClientData::class.java, message.javaClass),
                        ),
                    )
                }

                // A null error here means only that the event was handed to the buffer; sending
                // happens later, on the buffer's own schedule or through
                // sendAllMessagesImmediately.
                MessageEnqueueStatus(null, messageId)
            }
        }.getOrElse {
            // Rethrown so that cancelling the calling coroutine still propagates and is not turned
            // into a status.
            if (it is CancellationException) throw it
            // The acknowledgement's text falls back to the exception's simple class name when the
            // exception has no message.
            MessageEnqueueStatus(
                enqueueError = ReceivedAcknowledgement(
                    messageId,
                    ReceivedStatus.rejectedInternalFailure,
                    it.message ?: it.javaClass.simpleName,
                    null,
                ),
                eventId = messageId,
            )
        }
    }

    /**
     * subscribe and unsubscribe translate the public filter into the API's filter type and return
     * the API's result unchanged.
     */
    override suspend fun subscribe(filter: EventFilter) = eventEdgeApi.subscribe(EventsSdkTranslator.translateEventFilter(filter))

    override suspend fun unsubscribe(filter: EventFilter) = eventEdgeApi.unsubscribe(EventsSdkTranslator.translateEventFilter(filter))
}
