/*
 * Connects an event-edge connection manager to the rest of the SDK. Incoming envelopes go to a
 * fixed set of internal processors, or to listeners if their type was subscribed. Outgoing
 * messages wait for the latest resume and are checked against cached configuration. Validation
 * results are pushed into telemetry buffer channels. The suspended flag, suspendMutex and
 * activeJobs let suspend() wait for any subscribe or unsubscribe already in progress. resume()
 * rebuilds category configs, rehydrates stored envelopes and only then clears the suspended state,
 * while listen() releases events queued before anyone listened.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.eventedge.eventedge.EventEdgeConfiguration
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.messages.events.WeaponXFeatureFlagInitEvent
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.SdkFeatureFlag
import com.jalnovo.sdk.internal.session.SessionInfoUpdater
import com.jalnovo.sdk.internal.sockets.DynamicAdapterFactory
import com.jalnovo.sdk.internal.sockets.EdgeMoshi
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.ExchangeRefreshTokenEventProcessor
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.ValidationEventResponse
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.plugin.ExtensionRegistry
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Contains the main core eventEdge logic.
 */
class DefaultEventEdgeManager(
    internal val transactionProvider: Provider<ServiceTransaction>,
    internal val eventEdgeConnectionManager: EventEdgeConnectionManager,
    private val tokenRefreshEventProcessor: TokenRefreshEventProcessor,
    private val exchangeRefreshTokenEventProcessor: ExchangeRefreshTokenEventProcessor,
    private val ageVerificationEventProcessor: AgeVerificationEventProcessor,
    internal val sessionReferenceTable: SessionReferenceTable,
    internal val envelopeStorage: EnvelopeStorage,
    internal val configurationProvider: ConfigurationProvider,
    internal val sessionInfoProvider: Provider<SessionInfoExtension>,
    internal val accessTokenProvider: AccessTokenProvider,
    internal val sessionInfoUpdater: SessionInfoUpdater,
    private val extensionRegistry: ExtensionRegistry,
    internal val dispatcher: CoroutineDispatcher
): EventEdgeManager {

    /**
     * A SupervisorJob keeps one failed coroutine, such as a validation send, the feature-flag
     * report or a resume, from cancelling the others started here, and all of them run on the
     * injected dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * sendMessage awaits this so sends wait for the latest resume to finish; resume catches its
     * own exceptions, so a failed resume still completes this deferred.
     */
    private var activeResumeDeferred: Deferred<*>? = null

    override val connectionType: ConnectionType
        get() = eventEdgeConnectionManager.connectionType

    /**
     * The lookup is lazy, so the extension registry is first asked for the telemetry manager on
     * first use rather than at construction.
     */
    internal val telemetryManager: TelemetryManager by lazy {
        extensionRegistry.getExtension(TelemetryManagerExtension::class.java).instance
    }

    /**
     * This is resolved only when a glimpse validation result first arrives, and the instance is
     * cast to DustEventBuffer.
     */
    private val glimpseBuffer: DustEventBuffer by lazy {
        extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer
    }

    /**
     * This is resolved the same way for the two pqoe categories, on the first validation result
     * for either.
     */
    private val qoeBuffer: DustEventBuffer by lazy {
        extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer
    }

    /**
     * This reuses the connection manager's emitter and adds a handler to it. For example,
     * "urn:glimpse:fasttrack" results go to the glimpse buffer channel, and results for any
     * category not listed are dropped.
     */
    override val onValidationResultsAvailable: RawEmitter<ValidationResults> = eventEdgeConnectionManager.onValidationResultsAvailable
        .apply {
            addEventHandler { results ->
                val buffer: Channel<ValidationEventResponse>? = when (results.envelopeCategory) {
                    "urn:pqoe:fasttrack" -> qoeBuffer.validateEventsChannel
                    "urn:pqoe:default" -> qoeBuffer.validateEventsChannel
                    "urn:glimpse:default" -> glimpseBuffer.validateEventsChannel
                    "urn:glimpse:fasttrack" -> glimpseBuffer.validateEventsChannel
                    else -> null
                }
                if (buffer != null) {
                    // The handler cannot suspend, so the channel send runs in a new coroutine in
                    // this manager's scope.
                    scope.launch {
                        emitValidationResultsToChannel(results, buffer)
                    }
                }
            }
        }

    /**
     * Callbacks in this map, keyed by event type, are checked before forwardUrns, so a reserved
     * type is never forwarded to listeners.
     */
    val reservedTypes: MutableMap<String, (MessageEnvelope) -> Unit> = mutableMapOf()

    /** Indicates the EventEdge Connection is suspended (disconnected) */
    @Volatile
    var suspended: Boolean = true //Start in suspended state. Resume will unsuspend.

    /**
     * Stores overrides to 'validationEnabled' for specific category names.
     */
    private val validationOverrides: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * This holds forwarded envelopes that arrive before listen() is called; listen() then emits
     * them in one batch.
     */
    val queuedEvents: MutableList<MessageEnvelope> = mutableListOf()
    override val onEventsAvailable: RawEmitter<List<MessageEnvelope>> = RawEmitter()
    /**
     * listen() sets this once and nothing here resets it.
     */
    private var listening = false
    private var hasReportedFeatureFlags = false

    //use sets from Collections
    internal val activeJobs = Collections.newSetFromMap<Job>(ConcurrentHashMap())
    /**
     * Checking suspended and adding to activeJobs under this lock means a subscribe or unsubscribe
     * either sees the suspension and fails, or is in the job snapshot that suspend() joins.
     */
    internal val suspendMutex = Mutex()


    /**
     * Each envelope is handled in turn: a reserved callback runs first; otherwise a subscribed
     * type is emitted as a one-element list, or queued if listen() has not run yet; any other type
     * is dropped.
     */
    private val messageHandler: (List<MessageEnvelope>) -> Unit = { envelopes ->
        envelopes.forEach { envelope ->
            val fn = reservedTypes[envelope.type]
            if (fn != null) {
                fn(envelope)
            } else if (forwardUrns.contains(envelope.type)) {
                if (listening) onEventsAvailable.emit(listOf(envelope))
                else queuedEvents.add(envelope)
            }
        }
    }

    /**
     * Types are added only after a subscribe succeeds and removed only after an unsubscribe
     * succeeds.
     */
    private val forwardUrns = mutableSetOf<String>()

    /**
     * Registering the same urn again replaces the earlier callback.
     */
    fun registerInternalOperation(eventUrn: String, callback: (MessageEnvelope) -> Unit) {
        reservedTypes[eventUrn] = callback
    }

    /**
     * All four age-verification urns go to the same processor, which receives the whole envelope.
     */
    init {
        registerInternalOperation("urn:dss:event:edge:sdk:token:refresh") { tokenRefreshEventProcessor.process(it) }
        registerInternalOperation("urn:dss:event:offDeviceLogin:refresh:v2") { exchangeRefreshTokenEventProcessor.process(it) }
        registerInternalOperation("urn:dss:event:age-verification:redeem:completed") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:redeem:errored") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:request:completed") {
            ageVerificationEventProcessor.process(it)
        }
        registerInternalOperation("urn:dss:event:age-verification:request:errored") {
            ageVerificationEventProcessor.process(it)
        }
        // The handlers are attached in init, after the fields above are initialised, because
        // messageHandler reads reservedTypes, forwardUrns and queuedEvents.
        eventEdgeConnectionManager.onEventsAvailable.addEventHandler(messageHandler)
        eventEdgeConnectionManager.onAcknowledgementsFinalized.addEventHandler(::handleAcks)
        // Any type other than none clears suspended; in this class only suspend() sets it back to
        // true.
        eventEdgeConnectionManager.onConnectionTypeChanged.addEventHandler { connectionType ->
            if (connectionType != ConnectionType.none) {
                suspended = false
            }
        }
    }

    override val onConnectionTypeChanged: EventEmitter<ConnectionType> = eventEdgeConnectionManager.onConnectionTypeChanged

    override val onExternalAcknowledgementAvailable: RawEmitter<AcknowledgementsAvailable> = RawEmitter()
    @Suppress("DEPRECATION")
    val onInternalAcknowledgementAvailable: RawEmitter<ReceivedAcknowledgement> = RawEmitter()

    /**
     * Internal acknowledgements are emitted one by one, while external ones are sent as a single
     * batch, and only when at least one exists.
     */
    private fun handleAcks(acks: AcknowledgementsFinalized) {
        acks.internal.forEach {
            onInternalAcknowledgementAvailable.emit(it)
        }
        if (acks.external.isNotEmpty()) {
            onExternalAcknowledgementAvailable.emit(AcknowledgementsAvailable(acks.external))
        }
    }

    /**
     * This runs at most once per instance: the flag is set before the send is launched, so a
     * failed send is not retried by a later resume.
     */
    private fun reportFeatureFlagUsage() {
        if (hasReportedFeatureFlags) {
            return
        }
        hasReportedFeatureFlags = true

        val initEvent = WeaponXFeatureFlagInitEvent(
                activitySessionId = configurationProvider.bootstrapConfiguration.activitySessionId,
                featureIds = SdkFeatureFlag.featureFlagsForReporting
        )
        scope.launch {
            try {
                // The message is sent as SDK-generated on the "urn:dss:dust:ash" category; because
                // it is launched separately, the resume that called this does not wait for it.
                sendMessage(initEvent, null, "urn:dss:dust:ash", true)
            } catch (e: Exception) {
                // Failures are ignored.
            }
        }
    }

    /**
     * The factory is registered on DynamicAdapterFactory rather than held by this instance.
     */
    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        DynamicAdapterFactory.registerFactory(factory)
    }

    @VisibleForTesting(otherwise = 2)
    suspend fun emitValidationResultsToChannel(results: ValidationResults, channel: SendChannel<ValidationEventResponse>) {
        // This builds the List<ValidationEventResponse> type token that Moshi needs to read a JSON
        // array.
        val type = Types.newParameterizedType(List::class.java, ValidationEventResponse::class.java)
        val validationEventResponses: List<ValidationEventResponse>? = try {
            // A missing response or body becomes an empty string before deserialising.
            val responseBody = results.validationResponse?.body ?: ""
            EdgeMoshi.deserialize(
                json = responseBody,
                type = type)
        } catch (_: Throwable) {
            // If parsing throws, one synthetic response is built instead: a status of 204 counts
            // as successful, while 500 or no response at all does not.
            val successful = results.validationResponse?.let { it.statusCode in 200..299 } ?: false
            val responseBody = results.validationResponse?.body ?: ""
            // The event type comes from the first event in the batch, or is an empty string if the
            // batch is empty.
            val eventType = results.batch.events.firstOrNull()?.type ?: ""

            listOf(ValidationEventResponse(
                    successful,
                    responseBody,
                    eventType,
                    null,
                    null,
                    null,
                    null
            ))
        }

        // If deserialisation returns null, nothing is sent.
        if (validationEventResponses == null) return

        // Responses are sent in order, and each send suspends while the channel has no room.
        validationEventResponses.forEach { channel.send(it) }
    }

    /**
     * On the first call, this emits the queued events as one list (possibly empty), copying them
     * before the queue is cleared; later calls do nothing.
     */
    override suspend fun listen() {
        if (listening) return
        listening = true
        onEventsAvailable.emit(queuedEvents.toList())
        queuedEvents.clear()
    }

    /**
     * An envelope is kept only if its category is in combinedEnvelopes with canPersist true;
     * categories not listed there are dropped.
     */
    suspend fun persistToStorage(connectionClosedState: ConnectionClosedState) {
        val config = configurationProvider.getConfiguration(transactionProvider.get())
        val envelopeCategories = config.services.eventEdge.envelope

        val envelopesToSave = connectionClosedState.envelopes.filter { (category, _) ->
            envelopeCategories.combinedEnvelopes.firstOrNull { it.name == category }?.canPersist == true
        }
        envelopeStorage.saveEnvelopes(envelopesToSave)
    }

    @VisibleForTesting(otherwise = 2)
    fun removeDisabledMigrationCategories(categories: Map<String, List<QueueReadyMessage>>, isMigrationEnabled: Boolean): Map<String, List<QueueReadyMessage>> {
        val notAllowedCached = if (isMigrationEnabled) {
            listOf()
        } else {
            listOf(
                    "urn:pqoe:default",
                    "urn:glimpse:default",
                    "urn:pqoe:fasttrack",
                    "urn:glimpse:fasttrack"
            )
        }

        return categories.filter { (category) -> !notAllowedCached.contains(category) }
    }

    suspend fun restoreFromStorage(): ConnectionClosedState {
        val config = configurationProvider.getServiceConfiguration(transactionProvider.get(), Services::eventEdge)
        // When outbound is disabled, an empty state is returned without touching storage.
        val envelopesToLoad = if (!config.envelope.outboundEnabled) {
           mapOf()
        } else {
            coroutineScope {
                restoreEnvelopes()
            }
        }
        return ConnectionClosedState(envelopesToLoad)
    }

    override suspend fun resume() {
        // The work runs in the manager's scope, so cancelling the caller cancels only its await
        // and not the resume itself.
        val deferred = scope.async {
            try {
                val config = updateCategoryConfigs()
                // Stored envelopes whose category is not in the refreshed combinedEnvelopes are
                // dropped before rehydration.
                val envelopesToRehydrate =
                        restoreFromStorage().envelopes.filter { (category) ->
                            config.envelope.combinedEnvelopes.any { it.name == category }
                        }
                val rehydrateConnectionState = ConnectionClosedState(envelopesToRehydrate)

                // The session reference table is pruned against the filtered state, so it matches
                // what the connection will resume with.
                sessionReferenceTable.removeUnrelated(rehydrateConnectionState)

                eventEdgeConnectionManager.resume(
                        transactionProvider.get(),
                        rehydrateConnectionState)
                // suspended is cleared and flags are reported only after the connection manager's
                // resume returns; if any step throws, both are skipped and the error is swallowed.
                suspended = false
                reportFeatureFlagUsage()
            } catch (e: Exception) {
                // Failures are ignored.
            }
        }
        // The deferred is stored before it is awaited, so sendMessage calls made meanwhile wait
        // for this resume.
        activeResumeDeferred = deferred
        deferred.await()
    }

    override suspend fun sendAllMessagesImmediately(envelopeCategory: String) {
        // While suspended, this returns silently and nothing is flushed.
        if (suspended) return
        withContext(dispatcher) {
            eventEdgeConnectionManager.sendAllMessagesImmediately(
                    envelopeCategory)
        }
    }
    override suspend fun sendMessage(message: MessageData, outboundSubject: String?, envelopeCategory: String, sdkGenerated: Boolean): MessageEnqueueStatus {
        // The message waits for the latest resume attempt, if there is one.
        activeResumeDeferred?.await()
        // A missing cached configuration counts as false for outbound, for validation allowed and,
        // in isCategoryValidationEnabled, for validation enabled.
        val outboundEnabledCached = configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.outboundEnabled == true
        val validationAllowedCached = configurationProvider.cachedConfiguration?.services?.eventEdge?.envelope?.validationAllowed == true
        val validationEnabledCached = isCategoryValidationEnabled(envelopeCategory)
        val transaction = transactionProvider.get()
        // With outbound disabled, nothing reaches the edge: an sdkUndeliverable acknowledgement
        // and the returned status share one random UUID.
        if (!outboundEnabledCached) {
            val id = UUID.randomUUID().toString()
            val ack = ReceivedAcknowledgement(id, ReceivedStatus.sdkUndeliverable, "outbound disabled")
            return MessageEnqueueStatus(ack, id)
        }
        // coroutineScope makes any work started by sendMessageToEdge a child of the caller, so
        // this call returns only when that work has finished.
        return coroutineScope {
            sendMessageToEdge(
                    this@DefaultEventEdgeManager,
                    transaction,
                    message,
                    outboundSubject,
                    envelopeCategory,
                    sdkGenerated,
                    validationAllowedCached,
                    validationEnabledCached
            )
        }
    }

    override suspend fun subscribe(transaction: ServiceTransaction, filter: EventFilter) {
        // Errors, including the suspended error from subscribeOrFail, are discarded, so callers
        // cannot tell if the subscription happened.
        try {
            subscribeOrFail(transaction, filter)
        } catch (_: Throwable) {
            // Failures are ignored.
        }
    }

    /**
     * This throws IllegalStateException while suspended; otherwise the job is tracked until the
     * subscribe ends, and the type is forwarded only after the connection manager succeeds.
     */
    suspend fun subscribeOrFail(transaction: ServiceTransaction, filter: EventFilter) {
        coroutineScope {
            val job = suspendMutex.withLock {
                if (suspended) error("EventEdge is suspended")
                // Inside coroutineScope the context always has a Job, so the non-null assertion
                // holds.
                val job = coroutineContext[Job]!!
                activeJobs += job
                job
            }
            try {
                withContext(dispatcher) {
                    eventEdgeConnectionManager.subscribe(transaction, filter)
                }
                forwardUrns.add(filter.type)
            } finally {
                // The job is removed even if the subscribe fails, so suspend() does not wait on
                // finished work.
                activeJobs -= job
            }
        }
    }


    /**
     * Setting suspended and taking the snapshot under the mutex means later subscribe calls fail
     * at once while earlier ones are joined before the connection is closed.
     */
    override suspend fun suspend(): ConnectionClosedState {

        val jobsToJoin = suspendMutex.withLock {
            suspended = true
            activeJobs.toList()
        }
        jobsToJoin.joinAll()

        return withContext(dispatcher) {
            // Closing the connection runs on the dispatcher, and its state is returned for the
            // caller to persist.
            suspendConnection(this@DefaultEventEdgeManager)
        }
    }

    override suspend fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter) {
        try {
            unsubscribeOrFail(transaction, filter)
        } catch (_: Throwable) {
            // Failures are ignored.
        }
    }

    /**
     * This mirrors subscribeOrFail: it fails while suspended, joins the same activeJobs tracking,
     * and stops forwarding the type only after the connection manager unsubscribes.
     */
    suspend fun unsubscribeOrFail(transaction: ServiceTransaction, filter: EventFilter) {
        coroutineScope {
            val job = suspendMutex.withLock {
                if (suspended) error("EventEdge is suspended")
                val job = coroutineContext[Job]!!
                activeJobs += job
                job
            }

            try {
                withContext(dispatcher) {
                    eventEdgeConnectionManager.unsubscribe(transaction, filter)
                }
                forwardUrns.remove(filter.type)
            } finally {
                activeJobs -= job
            }
        }
    }

    /**
     * Takes the current known [EventEdgeConfiguration] and updates it with the latest
     * [EnvelopeCategoryConfiguration]s from the [Configuration].
     */
    @VisibleForTesting(otherwise = 2)
    suspend fun updateCategoryConfigs(): EventEdgeConfiguration {
        // The result lists the configured categories in their map order, with a "misc" category
        // built from bufferDefaults appended last.
        val combinedEnvelopes = mutableListOf<EnvelopeCategoryConfiguration>()
        val config = configurationProvider.getServiceConfiguration(transactionProvider.get(), Services::eventEdge)

        val miscEventsEnvConfig = EnvelopeCategoryConfiguration(
                "misc",
                config.envelope.bufferDefaults,
                false
        )

        // A null categories map yields only the "misc" entry.
        val configCategories = config.envelope.categories?.values ?: emptyList()
        combinedEnvelopes += configCategories
        combinedEnvelopes += miscEventsEnvConfig

        configurationProvider.bootstrapConfiguration.eventEdgeClientSettings

        // The list is assigned onto the returned configuration object in place; resume and
        // persistToStorage match categories against this list.
        config.envelope.combinedEnvelopes = combinedEnvelopes
        return config
    }

    /**
     * Gets the validation value for this envelopeCategory.
     * Returns validationEnabled config for the matching envelope category, or false if not found
     */
    @VisibleForTesting(otherwise = 2)
    fun isCategoryValidationEnabled(envelopeCategory: String): Boolean {
        // Check for a local override first
        val override = validationOverrides[envelopeCategory]
        // A local override wins over configuration, even when it is false.
        if (override != null) return override

        val cachedConfig = configurationProvider.cachedConfiguration
            ?.services
            ?.eventEdge
            ?.envelope
        // This reads cachedConfiguration, so a category is found only if combinedEnvelopes has
        // been assigned on that object; an unknown category, such as one not yet configured,
        // returns false.
        val categoryConfig = cachedConfig?.combinedEnvelopes?.find { it.name == envelopeCategory }
        return categoryConfig?.validationEnabled ?: false
    }

}
