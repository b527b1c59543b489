/*
 * Picks between a WebSocket path and an HTTP polling path for event-edge traffic, and funnels
 * events and acknowledgements from both into this manager's own emitters. resume reads the service
 * configuration, attaches receivers and tries the socket first; a failed socket start or an
 * unexpected close either falls back to HTTP, when allowed, or drops the queued messages with
 * sdkDequeued acknowledgements. A recoverable failure starts the upgrade timer, whose ticks call
 * tryUpgrade to move queued HTTP messages back onto a socket. useSockets is the shared switch that
 * sendMessage, subscribe and unsubscribe read to pick a path, and suspend tears both paths down
 * and returns the active one's queue.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.FilterMode
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.eventedge.messages.events.socket.SubscribeMessage
import com.jalnovo.sdk.internal.eventedge.messages.events.socket.UnsubscribeMessage
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.sockets.EventSubjectUpdater
import com.jalnovo.sdk.internal.sockets.SocketConnectionStateWithSeverity
import com.jalnovo.sdk.internal.sockets.SocketManager
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.SocketConnectionState
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime

/**
 * transactionProvider and sessionInfoProvider are untyped providers; their results are cast at
 * each use to ServiceTransaction and SessionInfoExtension.
 */
internal class DefaultEventEdgeConnectionManager(
    private val configurationProvider: ConfigurationProvider,
    private val socketManager: SocketManager,
    private val httpEnvelopeManager: HttpEnvelopeManager,
    private val eventFilterCache: EventEdgeFilterCache,
    private val transactionProvider: Provider<*>,
    private val subjectUpdater: EventSubjectUpdater,
    private val sessionInfoProvider: Provider<*>,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    val connectionUpgradeTimer: ConnectionUpgradeTimer,
    private val dispatcher: CoroutineDispatcher
) : EventEdgeConnectionManager {
    /**
     * Socket usage taken from the service configuration; null until the
     * configuration has been loaded.
     */
    private var useSocketsConfig: Boolean? = null

    /**
     * The SupervisorJob keeps one failed launch (resend, fallback or upgrade) from cancelling the
     * others, and the empty handler absorbs their exceptions, so such a failure is not propagated
     * to any caller.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, _ -> })
    /**
     * Emitters that currently hold messageHandler, so terminateMessageReceivers can detach it from
     * each one; every setupSocketEmitters call appends one entry.
     */
    private val emitters = mutableListOf<EventEmitter<MessageEnvelope>>()

    /**
     * True after the first socket connection. Used to differentiate
     * "first connect" (no re-subscription) from "reconnect"
     * (resend the cached subscriptions).
     */
    private val initialSocketConnected = AtomicBoolean(false)
    /**
     * Set when an unexpected socket close starts a fallback, so a repeated close does not start a
     * second one; resume and tryUpgrade clear it for the next cycle.
     */
    private val fallbackTriggered = AtomicBoolean(false)

    /**
     * Volatile so reads from socket callbacks and coroutines see the latest value, while writes
     * are serialized by the synchronized setter.
     */
    @Volatile
    override var connectionType: ConnectionType = ConnectionType.none
        @Synchronized
        private set(value) {
            field = value
            // Emits on every assignment, including one that keeps the same value; for example,
            // suspend on an idle manager still emits none.
            onConnectionTypeChanged.emit(field)
        }

    init {
        // These handlers stay registered for the manager's whole lifetime, because this class
        // never removes them, unlike messageHandler and httpResultHandler, which resume attaches
        // and suspend detaches.
        socketManager.onConnectionStateChanged.addEventHandler { handleSocketConnectionState(this, it) }
        socketManager.onClosedUnexpectedly().addEventHandler { handleSocketClosedUnexpectedly(this, it) }
        socketManager.onAcknowledgementsFinalized.addEventHandler { handleSocketAcknowledgementsFinalized(this, it) }
        httpEnvelopeManager.onAcknowledgementsFinalized.addEventHandler { handleHttpAcknowledgementsFinalized(this, it) }
        // Each tick launches tryUpgrade on scope, so the timer callback does not wait for the
        // socket to start.
        connectionUpgradeTimer.onTickListener = { handleConnectionUpgradeTick(this) }
    }

    /**
     * resume overwrites this from httpFallbackEnabled; when it is false, tryConnectionFallback
     * discards the queued messages instead of switching to HTTP.
     */
    var allowHttpFallback = true

    /**
     * At construction useSocketsConfig is still null, so this starts as true until resume loads
     * the configuration. A fallback sets it to false, and only a successful tryUpgrade sets it
     * back to true.
     */
    val useSockets: AtomicBoolean = AtomicBoolean(initialSocketUsageValue())

    override val onEventsAvailable = RawEmitter<List<MessageEnvelope>>()
    /**
     * Shared directly with the HTTP manager, since validation results come only from that path.
     */
    override val onValidationResultsAvailable = httpEnvelopeManager.onValidationResultsAvailable
    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()
    override val onConnectionTypeChanged = RawEmitter<ConnectionType>()

    /**
     * Kept as fields so that the exact function instance given to addEventHandler can later be
     * passed to removeEventHandler.
     */
    private val messageHandler: (MessageEnvelope) -> Unit = { handleSocketMessageReceived(this, it) }
    private val httpResultHandler: (ResultAvailable) -> Unit = { handleHttpResultAvailable(this, it) }

    /**
     * Socket and HTTP acknowledgement batches are both forwarded unchanged through this one
     * emitter.
     */
    private fun handleFinalizedAcks(acks: AcknowledgementsFinalized) {
        onAcknowledgementsFinalized.emit(acks)
    }

    /**
     * Returns the socket flag that resume saved from the configuration, or true when nothing has
     * been saved yet; for example, a configuration with sockets disabled yields false.
     */
    private fun initialSocketUsageValue(): Boolean {
        val configuration = configurationProvider.bootstrapConfiguration
        val config = configuration.eventEdgeClientSettings
        val configValue = useSocketsConfig
        if (configValue != null) {
            return configValue
        }
        return true
    }

    /**
     * Runs only after a reconnect. It replays every cached filter, in cache order, all under one
     * transaction taken from transactionProvider.
     */
    private suspend fun resendSocketSubscriptions() {
        // Guard: If the socket path hasn't initialized or is disabled, return early.
        if (!this.useSockets.get()) {
            return
        }
        // Guard: return early if no subscriptions are cached.
        if (this.eventFilterCache.filters.isEmpty()) {
            return
        }
        val transaction = transactionProvider.get() as ServiceTransaction
        for (subscriptionSubject in this.eventFilterCache.filters) {
            // Resend each subscribe frame through the normal socket path.
            this.sendFilterMessage(transaction, subscriptionSubject)
        }
    }

    /**
     * Builds a subscribe or unsubscribe frame from the filter's subjects and type, then wraps it
     * in an envelope that carries the placeholder subject. It waits for the access token and the
     * session, then queues the message under the session id with category "misc" through
     * sendMessage, which picks the path from useSockets.
     */
    private suspend fun sendFilterMessage(
        transaction: ServiceTransaction,
        filter: EventEdgeFilter
    ) {
        val data: MessageData = when (filter.mode) {
            FilterMode.subscribe -> SubscribeMessage(
                filter.subject.toList(),
                filter.type
            )

            FilterMode.unsubscribe -> UnsubscribeMessage(
                filter.subject.toList(),
                filter.type
            )
        }
        val envelope = MessageEnvelope(
            data,
            type = data.urn,
            source = configurationProvider.bootstrapConfiguration.socketSource(),
            subject = "sessionId={sdkSessionIdSubject}{profileIdSubject}"
        )
        // The token and the session are fetched in parallel. coroutineScope returns only after
        // both finish, and if either fails, the other is cancelled and the error is rethrown. Only
        // the session value is used afterwards.
        val session = coroutineScope {
            val asyncAccessToken = async {
                this@DefaultEventEdgeConnectionManager.accessTokenProvider.getAccessToken(
                    transaction
                ).await()
            }
            val asyncSession = async {
                (this@DefaultEventEdgeConnectionManager.sessionInfoProvider.get() as SessionInfoExtension).getSession(
                    transaction
                ).await()
            }
            asyncAccessToken.await()
            asyncSession.await()
        }
        this.sendMessage(
            transaction,
            QueueReadyMessage(
                envelope,
                session.sessionId,
                "misc",
                true
            )
        )
    }

    /**
     * Subscribes messageHandler to the socket manager's incoming messages and records the emitter
     * for later removal.
     */
    private fun setupSocketEmitters() {
        val onMessageReceived = this.socketManager.onMessageReceived
        this.emitters.add(onMessageReceived)
        onMessageReceived.addEventHandler(messageHandler)
    }

    /**
     * Undoes setupMessageReceivers: it detaches messageHandler from every tracked emitter, empties
     * the list, then detaches httpResultHandler.
     */
    private fun terminateMessageReceivers() {
        for (emitter in this.emitters) {
            emitter.removeEventHandler(messageHandler)
        }
        this.emitters.clear()
        this.httpEnvelopeManager.onResultsAvailable.removeEventHandler(httpResultHandler)
    }

    /**
     * Returns at once when a connection type is already set, so calling resume on a live manager
     * does not attach the receivers a second time. Every path returns true; a failure shows up
     * only through connectionType, the fallback and the acknowledgements.
     */
    override suspend fun resume(
        transaction: ServiceTransaction,
        connectionClosedState: ConnectionClosedState
    ): Boolean {
        if (this.connectionType != ConnectionType.none) {
            return true
        }

        // Add our message receivers to the socket and HTTP services.
        setupMessageReceivers()

        val configuration = configurationProvider.getConfiguration(transaction)
        // Example: socket.disabled true gives useSocketsConfig false, then useSockets false, which
        // leads to the HTTP-only branch below.
        val socketsEnabled = !configuration.services.socket.disabled
        this.useSocketsConfig = socketsEnabled
        val edgeConnectionSettings = configuration.services.eventEdge.connection
        this.allowHttpFallback =
            edgeConnectionSettings.connectionManagerExtras.httpFallbackEnabled
        this.useSockets.set(this.initialSocketUsageValue())

        // Reset the fallback flag for this resume cycle so failures can trigger
        // a new fallback.
        fallbackTriggered.set(false)

        // With sockets off, no socket is attempted, and the null severity means
        // tryConnectionFallback never starts the upgrade timer.
        if (!this.useSockets.get()) {
            // Establish our connection types based on configuration associated with our enabled
            // flags.
            tryConnectionFallback(
                connectionClosedState.envelopes,
                null,
                null,
                null
            )

            return true
        } else {
            // Set before socketManager.resume, so listeners see webSockets while the socket
            // starts; if it fails, tryConnectionFallback then reassigns the type.
            connectionType = ConnectionType.webSockets
            val suspendState = this.socketManager.resume(
                connectionClosedState.envelopes,
                isEncryptionEnabled(configurationProvider)
            )
            // The failure severity passed on decides whether the upgrade timer is started.
            if (!suspendState.success) {
                // Fallback to other delivery types based on configuration. If no viable config is
                // available, discard envelopes.
                tryConnectionFallback(
                    suspendState.messagesForFallback,
                    null,
                    null,
                    suspendState.failureSeverity
                )
            }

            return true
        }
    }

    override suspend fun sendAllMessagesImmediately(envelopeCategory: String) {
        // Reads the current path, so after a fallback the HTTP queue is the one flushed.
        val sendOverHttp = !this.useSockets.get()

        if (sendOverHttp) {
            // Only messages in the HTTP queue need to be sent immediately.
            this.httpEnvelopeManager.sendAllMessagesImmediately(envelopeCategory)
        }

        // Note that at this time, there is no equivalent for web socket messages for this operation.
    }

    override suspend fun sendMessage(
        transaction: ServiceTransaction,
        queueReadyMessage: QueueReadyMessage,
        clientSubject: String?
    ): MessageEnqueueStatus {
        // Example: envelope subject "a" and clientSubject "b" give "a,b"; with no clientSubject,
        // the subject stays "a". A null envelope subject is replaced by the placeholder template
        // before the append.
        var modifiedSubject =
            queueReadyMessage.envelope.subject
                ?: "sessionId={sdkSessionIdSubject}{profileIdSubject}"
        if (clientSubject != null) {
            modifiedSubject = modifiedSubject + "," + clientSubject
        }
        accessTokenProvider.getAccessToken(transaction)
        // subjectUpdater gets the combined subject, template placeholders included, and its result
        // becomes the final subject.
        modifiedSubject = subjectUpdater.updateSubject(transaction, modifiedSubject)
        val envelope = queueReadyMessage.envelope
        // Writes onto the message's own envelope object, so the queued message carries the updated
        // subject.
        envelope.subject = modifiedSubject
        // The path is chosen at call time, so a message sent while a fallback or an upgrade is
        // switching useSockets goes wherever the flag points at that moment.
        val useHttpDelivery =
            !this.useSockets.get()

        if (useHttpDelivery) {
            // Assume that we're using send over HTTP cycles...
            return this.httpEnvelopeManager.sendMessage(queueReadyMessage)
        } else {
            // Assume that we're using a web socket connection.
            return this.socketManager.sendMessage(queueReadyMessage)
        }
    }

    /**
     * otherwise = 2 marks private visibility outside tests; resume calls this before it reads the
     * configuration.
     */
    @VisibleForTesting(otherwise = 2)
    internal fun setupMessageReceivers() {
        setupSocketEmitters()
        this.httpEnvelopeManager.onResultsAvailable.addEventHandler(httpResultHandler)
    }

    override suspend fun subscribe(transaction: ServiceTransaction, filter: EventFilter) {
        // Cached before sending, so a later socket reconnect replays this subscription through
        // resendSocketSubscriptions.
        this.eventFilterCache.subscribe(filter)
        this.socketManager.deleteDeduplicationEntries(filter)
        if (this.useSockets.get()) {
            // A null subject becomes an empty subject set, not a set holding null.
            val subject = filter.subject
            this.sendFilterMessage(
                transaction,
                EventEdgeFilter(
                    FilterMode.subscribe,
                    if (subject != null) setOf(subject) else LinkedHashSet(),
                    filter.type
                )
            )
        } else {
            // The HTTP path sends no subscribe frame; it only restarts the poll timer.
            this.httpEnvelopeManager.pollTimer.restart()
        }
    }

    override suspend fun suspend(): Map<String, List<QueueReadyMessage>> {
        // The timer is stopped and reset first, so no tick launches tryUpgrade while teardown
        // runs.
        this.connectionUpgradeTimer.stopTimer()
        this.connectionUpgradeTimer.resetForSuccess()
        connectionType = ConnectionType.none
        // Clearing the cache and resetting initialSocketConnected means the next resume treats its
        // first connected state as a fresh connection and has nothing to replay.
        this.eventFilterCache.clear()
        terminateMessageReceivers()
        this.initialSocketConnected.set(false)

        var httpSuspendState: HttpConnectionSuspendedState
        var socketSuspendState: SocketConnectionClosedState
        // Both managers are suspended concurrently whichever path is active, and the method waits
        // for both.
        coroutineScope {
            val asyncHttp =
                async { this@DefaultEventEdgeConnectionManager.httpEnvelopeManager.suspend() }
            val asyncSocket =
                async { this@DefaultEventEdgeConnectionManager.socketManager.suspend() }
            httpSuspendState = asyncHttp.await()
            socketSuspendState = asyncSocket.await()
        }

        // Returns only the queue of the path marked active by useSockets; the other manager's
        // returned envelopes are not passed on.
        return if (this.useSockets.get()) socketSuspendState.envelopes else httpSuspendState.envelopes
    }

    /**
     * Moves queued messages to HTTP when allowHttpFallback is set, or otherwise marks the
     * connection none and finalizes them as dequeued, then decides from the severity whether to
     * arm the upgrade timer.
     */
    suspend fun tryConnectionFallback(
        messagesForFallback: Map<String, List<QueueReadyMessage>>,
        lastEventTimestamp: DateTime?,
        lastPollingContext: String?,
        connectionFailureSeverity: ConnectionFailureSeverity?
    ) {
        if (this.allowHttpFallback) {
            // HTTP is for re-send.
            this.useSockets.set(false)
            connectionType = ConnectionType.http
            this.httpEnvelopeManager.resume(
                messagesForFallback,
                lastEventTimestamp,
                lastPollingContext
            )
        } else {
            // Messages are discarded; dispatch a "dequeued by SDK" acknowledgement for each of them.
            connectionType = ConnectionType.none

            // Example: a map {"x": [m1, m2]} calls removeOrDecrement twice and emits one batch
            // holding two sdkDequeued acknowledgements.
            var acknowledgementsFinalized = AcknowledgementsFinalized()

            for (entry in messagesForFallback.entries) {
                val queueReadyMessages = entry.value
                for (message in queueReadyMessages) {
                    sessionReferenceTable.removeOrDecrement(message.sessionId)

                    acknowledgementsFinalized.add(
                        ReceivedAcknowledgement(
                            message.envelope.id,
                            ReceivedStatus.sdkDequeued
                        ), message
                    )
                }
            }

            onAcknowledgementsFinalized.emit(acknowledgementsFinalized)
        }

        // Start the upgrade timer for any failure severity other than unrecoverable.
        if (connectionFailureSeverity == null
            || connectionFailureSeverity == ConnectionFailureSeverity.unrecoverable
        ) {
            // A null severity comes from resume's sockets-off branch, so a deliberate HTTP-only
            // setup never schedules an upgrade.
            return
        }
        this.connectionUpgradeTimer.startTimer(connectionFailureSeverity)
    }

    /**
     * Called from the upgrade timer's ticks. It tries to move back onto a socket, carrying any
     * queued HTTP messages across.
     */
    suspend fun tryUpgrade() {
        // Only when currently on HTTP does it suspend the HTTP manager to collect its queued
        // envelopes and polling context; otherwise the socket starts with an empty queue.
        val suspendState = if (this.connectionType == ConnectionType.http) {
            this.httpEnvelopeManager.suspend()
        } else {
            HttpConnectionSuspendedState(emptyMap(), null)
        }

        connectionType = ConnectionType.webSockets
        // Cleared so that an unexpected close of the new socket can trigger a fallback again.
        fallbackTriggered.set(false)

        val socketSuspendState = this
            .socketManager
            .resume(
                suspendState.envelopes,
                isEncryptionEnabled(configurationProvider)
            )
        // useSockets turns true only after the socket reports success, so sends made during the
        // attempt still take the HTTP branch.
        if (socketSuspendState.success) {
            this.useSockets.set(true)
            this.connectionUpgradeTimer.resetForSuccess()
        } else {
            // On failure, the socket's leftover messages and the saved HTTP polling context go to
            // the fallback, and its severity decides whether the timer is rearmed.
            this.tryConnectionFallback(
                socketSuspendState.messagesForFallback,
                null as DateTime?,
                suspendState.lastPollingContext,
                socketSuspendState.failureSeverity
            )
        }
    }

    /**
     * Mirrors subscribe but, unlike subscribe, leaves the socket deduplication entries untouched.
     */
    override suspend fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter) {
        this.eventFilterCache.unsubscribe(filter)
        if (this.useSockets.get()) {
            val subject = filter.subject
            this.sendFilterMessage(
                transaction,
                EventEdgeFilter(
                    FilterMode.unsubscribe,
                    if (subject != null) setOf(subject) else LinkedHashSet(),
                    filter.type
                )
            )
        } else {
            this.httpEnvelopeManager.pollTimer.restart()
        }
    }

    override fun validate(queueReadyMessage: QueueReadyMessage) {
        // Validation always goes through the HTTP manager, whichever path is active.
        this.httpEnvelopeManager.validate(queueReadyMessage)
    }

    companion object {
        private fun isEncryptionEnabled(configurationProvider: ConfigurationProvider): Boolean {
            val config =
                configurationProvider.bootstrapConfiguration
                    .eventEdgeClientSettings
            return true
        }

        private fun handleSocketConnectionState(
            manager: DefaultEventEdgeConnectionManager,
            newState: SocketConnectionStateWithSeverity
        ) {
            // Only the connected state acts: the first one after resume just sets the flag, and
            // each later one launches a resend on scope without blocking the socket callback.
            when (newState.state) {
                SocketConnectionState.closed,
                SocketConnectionState.failed,
                SocketConnectionState.connecting,
                SocketConnectionState.disconnected,
                SocketConnectionState.disabled -> {}

                // Resend the cached subscriptions after a reconnect.
                SocketConnectionState.connected -> if (manager.initialSocketConnected.get()) {
                    manager.scope.launch { manager.resendSocketSubscriptions() }
                } else {
                    manager.initialSocketConnected.set(true)
                }
            }
        }

        private fun handleSocketClosedUnexpectedly(
            manager: DefaultEventEdgeConnectionManager,
            state: SocketConnectionClosedState
        ) {
            // Assigned on every call, duplicates included, so listeners always see none after an
            // unexpected close.
            manager.connectionType = ConnectionType.none

            // Guard against double-fallback.
            if (manager.fallbackTriggered.get()) {
                return
            }
            manager.fallbackTriggered.set(true)
            // Switched off before the fallback coroutine runs, so sendMessage calls in between
            // already take the HTTP branch.
            manager.useSockets.set(false)

            // Track the fallback-to-HTTP transition in the edge log.
            val logTransaction = manager.transactionProvider.get() as ServiceTransaction
            // The fallback event is logged even when allowHttpFallback is false and the messages
            // end up discarded.
            logTransaction
                .edgeLogTransaction
                .init(Dust.Events.INITIALIZE_HTTP_FALLBACK, null)
            logTransaction.edgeLogTransaction.logEdgeEvent()

            // Launched because this handler cannot suspend. It passes the socket's last event
            // timestamp and severity to the fallback; the polling context is null because none
            // exists on the socket path.
            manager.scope.launch {
                manager.tryConnectionFallback(
                    state.envelopes,
                    state.lastEventTimestamp,
                    null,
                    state.failureSeverity
                )
            }
        }

        private fun handleSocketAcknowledgementsFinalized(
            manager: DefaultEventEdgeConnectionManager,
            ackFinal: AcknowledgementsFinalized
        ) {
            manager.handleFinalizedAcks(ackFinal)
        }

        private fun handleHttpResultAvailable(
            manager: DefaultEventEdgeConnectionManager,
            result: ResultAvailable
        ) {
            // Empty HTTP result batches produce no emission.
            if (!result.events.isEmpty()) {
                manager.onEventsAvailable.emit(result.events)
            }
        }

        private fun handleSocketMessageReceived(
            manager: DefaultEventEdgeConnectionManager,
            envelope: MessageEnvelope
        ) {
            // Each socket message is wrapped in a one-element list, so listeners get the same list
            // type from both paths.
            manager.onEventsAvailable.emit(listOf(envelope))
        }

        private fun handleHttpAcknowledgementsFinalized(
            manager: DefaultEventEdgeConnectionManager,
            ackFinal: AcknowledgementsFinalized
        ) {
            manager.handleFinalizedAcks(ackFinal)
        }

        private fun handleConnectionUpgradeTick(manager: DefaultEventEdgeConnectionManager) {
            // Each tick starts a separate tryUpgrade; its failures are absorbed by the scope's
            // handler.
            manager.scope.launch { manager.tryUpgrade() }
        }
    }
}
