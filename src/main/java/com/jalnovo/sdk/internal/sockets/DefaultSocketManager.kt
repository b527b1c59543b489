/*
 * Runs the event-edge side of the socket. The manager registers itself with the SocketClient for
 * incoming envelopes and connection states, and keeps each sent envelope in pending until an
 * acknowledgement settles it. resume waits on a CompletableDeferred that handleConnectionState
 * completes. sendMessage authenticates the message's session and records the message before
 * sending it, and onMessage retries, finalizes or forwards what arrives. takePending empties
 * pending and authenticatedSessions together whenever the connection is given up, whether by an
 * unexpected loss or by suspend.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatus
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.EventEdgeFilterCache
import com.jalnovo.sdk.internal.eventedge.SessionReferenceTable
import com.jalnovo.sdk.internal.eventedge.SocketConnectionClosedState
import com.jalnovo.sdk.internal.eventedge.SocketConnectionResult
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.jalnovo.sdk.internal.events.MessageEmitter
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.session.SessionInfoExtension
import com.jalnovo.sdk.sockets.SocketConnectionState
import javax.inject.Provider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withTimeoutOrNull
import org.joda.time.DateTime

/**
 * Sends event-edge messages over the socket client and keeps each one until the edge acknowledges
 * it. Resume connects the client and sends the messages carried over; when the connection is lost
 * while resumed, the unacknowledged messages are handed back through [onClosedUnexpectedly] so the
 * caller can fall back. Messages of an earlier session are preceded once per connection by that
 * session's authentication frame.
 */
internal class DefaultSocketManager(
    private val client: SocketClient,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: ConfigurationProvider,
    private val subjectUpdater: EventSubjectUpdater,
    eventFilterCache: EventEdgeFilterCache,
    private val sessionReferenceTable: SessionReferenceTable,
    private val messageEmitter: MessageEmitter,
    private val authComposer: AuthenticationMessageComposer,
    private val statusTransformer: EnvelopeStatusTransformer,
    accessTokenProvider: AccessTokenProvider,
    private val sessionInfoProvider: Provider<SessionInfoExtension>,
    dispatcher: CoroutineDispatcher
) : SocketManager, SocketClient.EdgeMessageListener {

    /**
     * SupervisorJob keeps one failed resend from cancelling the others; this scope runs only the
     * resends launched by onMessage.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /** Sent and not yet acknowledged, by envelope id, in send order. */
    private val pending = LinkedHashMap<String, QueueReadyMessage>()

    /** Sessions whose authentication frame went out on the current connection. */
    private val authenticatedSessions = mutableSetOf<String>()

    /**
     * The time of the most recent envelope received, acknowledgement or not; every
     * SocketConnectionClosedState carries it.
     */
    private var lastEventTimestamp: DateTime? = null

    /**
     * True from a connected state until a loss or suspend. It makes a loss emit closedUnexpectedly
     * once per connection, and not at all after suspend.
     */
    @Volatile
    private var connected = false

    /**
     * Non-null only while resume is waiting for the outcome of its connect.
     */
    @Volatile
    private var connectionResult: CompletableDeferred<Boolean>? = null

    private val closedUnexpectedly = RawEmitter<SocketConnectionClosedState>()

    override val onMessageReceived: EventEmitter<MessageEnvelope> = messageEmitter
    override val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity> = client.onConnectionStateChanged
    override val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()

    override fun onClosedUnexpectedly(): EventEmitter<SocketConnectionClosedState> = closedUnexpectedly

    /**
     * Both handlers are added at construction, before resume can call connect, so no state change
     * or message of the first connection is missed.
     */
    init {
        client.addListener(this)
        client.onConnectionStateChanged.addEventHandler(::handleConnectionState)
    }

    private fun handleConnectionState(change: SocketConnectionStateWithSeverity) {
        when (change.state) {
            SocketConnectionState.connected -> {
                connected = true
                connectionResult?.complete(true)
            }
            SocketConnectionState.failed,
            SocketConnectionState.disabled,
            SocketConnectionState.closed,
            SocketConnectionState.disconnected -> {
                // Completing with false lets a waiting resume return at once instead of running
                // out its timeout; completing a deferred that is already done does nothing.
                connectionResult?.complete(false)
                if (connected) {
                    // Lost while in use: what the edge has not acknowledged goes to the fallback.
                    connected = false
                    // takePending also clears authenticatedSessions, so each session authenticates
                    // again on the next connection.
                    closedUnexpectedly.emit(SocketConnectionClosedState(takePending(), change.severity, lastEventTimestamp))
                }
            }
            SocketConnectionState.connecting -> Unit
        }
    }

    override suspend fun resume(messages: Map<String, List<QueueReadyMessage>>, encrypt: Boolean): SocketConnectionResult {
        val result = CompletableDeferred<Boolean>()
        // Set before connect, so a connected state that arrives during connect completes this
        // deferred.
        connectionResult = result
        client.resetRetries()
        client.connect(transactionProvider.get(), true, encrypt)
        // An already open connection may report no new connected state, so the wait is settled
        // here.
        if (client.connectionState == SocketConnectionState.connected) {
            result.complete(true)
        }
        // If no outcome comes within 10,000 ms, withTimeoutOrNull gives null, which counts as
        // failure.
        val success = withTimeoutOrNull(CONNECT_TIMEOUT_MS) { result.await() } ?: false
        connectionResult = null
        if (!success) {
            // On failure the given messages come back unchanged with the client's severity, for
            // the caller to keep or fall back with.
            return SocketConnectionResult(messages, false, client.severity)
        }
        messages.values.flatten().forEach { sendMessage(it) }
        return SocketConnectionResult(emptyMap(), true, null)
    }

    override suspend fun sendMessage(queueReadyMessage: QueueReadyMessage): MessageEnqueueStatus {
        val envelope = queueReadyMessage.envelope
        try {
            // Authenticating first puts the session's frame ahead of its first message on this
            // connection.
            authenticateSession(queueReadyMessage.sessionId)
            envelope.subject = subjectUpdater.updateSubject(
                envelope.subject ?: "sessionId={sdkSessionIdSubject}{profileIdSubject}",
                queueReadyMessage.sessionId
            )
            // Recorded before sending, so an acknowledgement that arrives at once still finds its
            // message.
            synchronized(pending) { pending[envelope.id] = queueReadyMessage }
            client.sendMessage(EdgeMoshi.serialize(envelope, MessageEnvelope::class.java))
        } catch (e: Throwable) {
            // Any failure in authentication, subject update or send drops the entry and returns an
            // sdkUndeliverable acknowledgement carrying the exception message; success returns no
            // acknowledgement.
            synchronized(pending) { pending.remove(envelope.id) }
            val ack = ReceivedAcknowledgement(envelope.id, ReceivedStatus.sdkUndeliverable, e.message)
            return MessageEnqueueStatus(ack, envelope.id)
        }
        return MessageEnqueueStatus(null, envelope.id)
    }

    /**
     * The connection authenticates the current session; a message of another session that the
     * reference table still knows is preceded by that session's authentication frame.
     */
    private suspend fun authenticateSession(sessionId: String) {
        // Each session is looked at no more than once per connection, since takePending is the
        // only place the set is cleared.
        if (synchronized(authenticatedSessions) { sessionId in authenticatedSessions }) return
        val currentSessionId = sessionInfoProvider.get().getSession(transactionProvider.get()).await().sessionId
        val reference = sessionReferenceTable.getReference(sessionId)
        // No frame is sent for the current session or for a session the reference table no longer
        // knows. Either way the session is still marked below, so the lookup is not repeated.
        if (sessionId != currentSessionId && reference != null) {
            val message = authComposer.getSessionAuthenticationMessage(sessionId, reference)
            val frame = MessageEnvelope(
                data = message,
                type = message.urn,
                schemaUrl = message.schemaUrl,
                source = configurationProvider.bootstrapConfiguration.socketSource()
            )
            client.sendMessage(EdgeMoshi.serialize(frame, MessageEnvelope::class.java))
        }
        synchronized(authenticatedSessions) { authenticatedSessions += sessionId }
    }

    override fun onMessage(message: MessageEnvelope) {
        lastEventTimestamp = message.time
        val ack = message.data as? ReceivedAcknowledgement
        if (ack == null) {
            messageEmitter.emit(message)
            return
        }
        // An acknowledgement whose id is not pending, such as one already finalized or one from
        // before takePending, is dropped.
        val sent = synchronized(pending) { pending[ack.eventId] } ?: return
        // A retry resends the same envelope in the background and leaves it pending. A failed
        // resend is swallowed, so the message waits for a later acknowledgement or is handed back
        // when the connection goes.
        if (statusTransformer.evaluate(ack) == EnvelopeStatus.needsRetry) {
            scope.launch { runCatching { client.sendMessage(EdgeMoshi.serialize(sent.envelope, MessageEnvelope::class.java)) } }
            return
        }
        // Any other verdict settles the message: it leaves pending, its session's reference count
        // drops, and listeners receive it with its acknowledgement.
        synchronized(pending) { pending.remove(ack.eventId) }
        sessionReferenceTable.removeOrDecrement(sent.sessionId)
        onAcknowledgementsFinalized.emit(AcknowledgementsFinalized().apply { add(ack, sent) })
    }

    override suspend fun suspend(): SocketConnectionClosedState {
        // Cleared before shutdown so that a closed state caused by shutdown is not reported as
        // unexpected; the pending messages are returned here instead.
        connected = false
        client.shutdown()
        return SocketConnectionClosedState(takePending(), null, lastEventTimestamp)
    }

    override fun deleteDeduplicationEntries(filter: EventFilter) {
        client.deleteDeduplicationEntries(filter)
    }

    /** Empties the unacknowledged messages, grouped by their envelope category. */
    private fun takePending(): Map<String, List<QueueReadyMessage>> {
        // Example: pending A and C in category x and B in category y give {x=[A, C], y=[B]};
        // groupBy keeps send order within each category.
        val messages = synchronized(pending) { pending.values.toList().also { pending.clear() } }
        synchronized(authenticatedSessions) { authenticatedSessions.clear() }
        return messages.groupBy { it.envelopeCategory }
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 10_000L
    }
}
