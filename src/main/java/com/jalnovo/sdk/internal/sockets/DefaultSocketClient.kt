/*
 * Keeps one OkHttp web socket open at a time. connect checks configuration and state, builds the
 * request through the helper and registers this client as the listener, and each OkHttp callback
 * is relaunched on the scope under the mutex. Open, close, failure and most transport events act
 * only when they come from currentSocket, so a replaced socket cannot disturb its successor.
 * Incoming envelopes are parsed and deduplicated, then either drive authentication, retry and
 * reconnect or go to listeners. Every state assignment logs, updates severity and stateSubject,
 * and is emitted unless a server-requested reconnect is in progress. Sends that do not see active
 * within one second are queued.
 */
package com.jalnovo.sdk.internal.sockets

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogLevel
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.RetryPolicy
import com.jalnovo.sdk.internal.configuration.SocketProtocol
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import com.jalnovo.sdk.internal.sockets.SocketClient.EdgeMessageListener
import com.jalnovo.sdk.internal.sockets.handler.DefaultSocketConnectionHelper
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.sockets.ErrorData
import com.jalnovo.sdk.sockets.ReconnectData
import com.jalnovo.sdk.sockets.SocketConnectionState
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Connects to the edge socket service and processes the various open, message, close,
 * and failure events coming from OkHttp.
 *
 * It also encapsulates retry logic.
 */
internal class DefaultSocketClient(
    private val configurationProvider: ConfigurationProvider,
    private val accessTokenProvider: AccessTokenProvider,
    private val accessContextUpdater: AccessContextUpdater,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionStateProvider: InternalSessionStateProvider,
    private val messageQueue: MessageQueue<String>,
    private val edgeMessageValidator: EdgeMessageValidator,
    private val messageCrypto: MessageCrypto,
    private val socketConnectionHelper: DefaultSocketConnectionHelper,
    private val dispatcher: CoroutineDispatcher
) : WebSocketListener(), SocketClient {

    /**
     * SupervisorJob keeps one failed child coroutine (a callback, retry or reconnect) from
     * cancelling the scope and with it every later launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Serializes callbacks, connect, shutdown and sends around currentSocket, previousSocket and
     * state. Mutex is not reentrant, so code already holding it launches new coroutines
     * (retryAuth, reconnect) instead of calling lock-taking code directly.
     */
    private val mutex = Mutex()

    /**
     * Created by the first connect from the configured store size and kept afterwards; while null,
     * nothing is deduplicated and every envelope is processed.
     */
    private var idStore: MessageDeduplicationStore? = null

    /**
     * The socket whose callbacks are honoured. connect sets it to the new socket, and close,
     * failure, auth failure, shutdown and reconnect(false) clear it so late callbacks from the old
     * socket are ignored.
     */
    @VisibleForTesting
    internal var currentSocket: WebSocket? = null

    /**
     * Socket replaced by the latest connect, left open until the new one authenticates and then
     * closed with code 1000. connect overwrites it with currentSocket when that is non-null,
     * otherwise keeps the earlier value.
     */
    private var previousSocket: WebSocket? = null

    /**
     * Session-state collector; started at most once by listenForSessionStateChanges and never
     * cleared here.
     */
    private var authChangeJob: Job? = null

    /**
     * JWT returned alongside the last composed authentication message; only stored here.
     */
    private var connectionJWT: String? = null

    /**
     * Region from the last reconnect message, passed to composeConnection for every later
     * connection; null until such a message arrives.
     */
    private var serverRegion: String? = null

    /**
     * Incremented by canRetryAuth and reset to 0 on authentication or resetRetries; retryAuth uses
     * its value to pick the retry delay.
     */
    private var authRetryAttempts = 0

    /**
     * Read from messageCrypto once, on the first connect, and reused for every later connection.
     */
    private val activeKey: String by lazy {
        messageCrypto.getActiveKey()
    }

    /**
     * Mirrors every state assignment so sendMessage can suspend until the state becomes active.
     */
    @VisibleForTesting
    internal val stateSubject = MutableStateFlow(SocketsClientState.idle)

    /**
     * While true, state changes are still logged and published to stateSubject but not emitted on
     * onConnectionStateChanged. The reconnect message handler sets it. Each path that ends in
     * active, failed or idle clears it before assigning, so that final state is emitted.
     */
    @VisibleForTesting
    val unreportedTransitionInProgress = AtomicBoolean(false)

    /**
     * The setter is the single place where state changes are published. field is assigned first
     * because clientStateToConnectionState reads it back through state when building the emitted
     * event.
     */
    private var internalState = SocketsClientState.idle
        set(value) {
            field = value
            // For failed this keeps any recorded severity or defaults to low; for every other
            // state it clears severity, so the emitted event carries the new state's severity.
            val severity = updateSeverity(value)

            LogDispatcher.i(transaction, this@DefaultSocketClient, "SocketsClientState", "state changed to $value")

            // Example: after a reconnect message sets the flag, the transitioning assignments in
            // reconnect and shouldConnectLocked are not emitted. The authenticated handler clears
            // the flag, so the following active is emitted.
            if(!unreportedTransitionInProgress.get()) {
                onConnectionStateChanged.emit(SocketConnectionStateWithSeverity(clientStateToConnectionState(), severity))
            }

            // StateFlow ignores an assignment equal to the current value, so sendMessage waiters
            // only wake on a real change.
            stateSubject.value = value
        }
    /**
     * Outside writes go through the same publishing setter.
     */
    override var state: SocketsClientState
        get() = internalState
        set(value) { internalState = value }

    /**
     * Overwritten by the encrypt argument of every connect call. onOpen, the challenge handler,
     * sendMessage and drainMessageQueue read it to choose plain or prepared messages.
     */
    private var _secureConnection: Boolean = true

    val secureConnection: Boolean
        get() = _secureConnection

    /**
     * The default applies until a configuration fetch succeeds; then each connect replaces it with
     * the configured policy.
     */
    private var retryPolicy = RetryPolicy()

    override val connectionState: SocketConnectionState?
        get() = clientStateToConnectionState()

    /**
     * Maps each internal state to a public one; idle is reported as closed and transitioning as
     * connecting.
     */
    private fun clientStateToConnectionState() = when (state) {
        SocketsClientState.idle -> SocketConnectionState.closed
        SocketsClientState.active -> SocketConnectionState.connected
        SocketsClientState.transitioning -> SocketConnectionState.connecting
        SocketsClientState.failed -> SocketConnectionState.failed
        SocketsClientState.disabled -> SocketConnectionState.disabled
    }

    /**
     * Severity of the current failure. serviceCodeToSeverity returns an existing value instead of
     * overwriting it, and updateSeverity clears it on any non-failed state, so the first recorded
     * cause holds until the client leaves failed.
     */
    override var severity: ConnectionFailureSeverity? = null

    private val listeners: MutableList<EdgeMessageListener> = mutableListOf()

    /**
     * Emits the public state and severity for each reported state change.
     */
    override val onConnectionStateChanged = RawEmitter<SocketConnectionStateWithSeverity>()

    /**
     * The transaction currently being used by this [DefaultSocketClient].
     *
     * If there is no current transaction, then a new one is provided by [transactionProvider].
     */
    val transaction: ServiceTransaction
        get() = lastTransaction ?: transactionProvider.get()

    /**
     * Set by connect, so later callbacks and retries log against and reconnect with the
     * transaction of the last connect. Until then, each read of transaction asks the provider
     * again.
     */
    private var lastTransaction: ServiceTransaction? = null

    fun setConnectionJWT(connectionJWT: String?) {
        this.connectionJWT = connectionJWT
    }

    /**
     * Invoked when a web socket has been accepted by the remote peer and may begin
     * transmitting messages.
     */
    @SuppressLint("CheckResult")
    override fun onOpen(webSocket: WebSocket, response: Response) {
        // The callback returns at once and its work waits for the mutex. connect calls
        // newWebSocket while holding that lock, so the comparison below cannot run before the new
        // socket is stored.
        super.onOpen(webSocket, response)
        scope.launch {
            mutex.withLock {
                if (webSocket == currentSocket) {
                    LogDispatcher.i(transaction, this@DefaultSocketClient, "onOpen", "called")
                    // A missing header throws inside runCatching, and that or an unknown
                    // definition yields null. Null fails the check below, and the socket is closed
                    // with code 4003.
                    val protocol = runCatching { SocketProtocol.forDefinition(response.getSubProtocolHeader()) }.getOrNull()
                    if (protocol !in SocketProtocol.values()) {
                        initiateSocketShutdown(webSocket, 4003)
                    } else if (!secureConnection) {
                        // if secureConnection, this is sent after the pairing server challenge arrives
                        try {
                            // Without encryption there is no challenge, so authentication is
                            // composed without a server message and sent right after opening.
                            val (encryptedMessage, encryptionJWT) = socketConnectionHelper.composeAuthenticationMessage(transaction, null, secureConnection)
                            setConnectionJWT(encryptionJWT)
                            LogDispatcher.i(transaction, this@DefaultSocketClient, "onOpen", "sending auth")

                            webSocket.send(encryptedMessage)
                            LogDispatcher.i(transaction, this@DefaultSocketClient, "onOpen", "auth sent")
                            // Starts the session watcher; calls after the first one do nothing.
                            listenForSessionStateChanges()
                        } catch (sie: Throwable) {
                            LogDispatcher.i(transaction, this@DefaultSocketClient, "onOpen", "error")
                            LogDispatcher.e(transaction, sie)
                            // Any error composing or sending makes the client fail and closes this
                            // socket.
                            handleAuthFailure()
                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is cleared first so the failed state is reported. Dropping currentSocket makes
     * later callbacks from that socket ignored, and the socket itself is closed here.
     */
    private fun handleAuthFailure() {
        unreportedTransitionInProgress.set(false)
        state = SocketsClientState.failed
        currentSocket?.let { initiateSocketShutdown(it, 1000) }
        currentSocket = null
    }

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * connection has been successfully released. No further calls to this listener will be made.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        // onClosing already clears currentSocket for the current socket, so this branch applies
        // only if that socket is still current when this runs.
        super.onClosed(webSocket, code, reason)
        scope.launch {
            mutex.withLock {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onClosed", "onClosed")
                if (webSocket == currentSocket) {
                    state = SocketsClientState.idle
                }
            }
        }
    }

    /**
     * Invoked when the remote peer has indicated that no more incoming messages will be
     * transmitted.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        scope.launch {
            mutex.withLock {
                if (webSocket == currentSocket) {
                    LogDispatcher.i(transaction, this@DefaultSocketClient, "onClosing",
                        "websocket closing $reason, code $code socket ${webSocket.hashCode()}"
                    )
                    unreportedTransitionInProgress.set(false)

                    // Close code 1000 returns to idle. Any other code records a severity from the
                    // code and fails; for example, code 4001 with no prior severity gives high.
                    state = if (code == 1000) {
                        SocketsClientState.idle
                    } else {
                        severity = serviceCodeToSeverity(code)
                        SocketsClientState.failed
                    }
                    // Dropping the reference makes the later onClosed for this socket a no-op.
                    currentSocket = null
                }
            }
        }
    }

    /**
     * Extract this connection's sub-protocol from the response headers.
     */
    private fun Response.getSubProtocolHeader(): String {
        // Throws IllegalStateException when the header is absent; onOpen turns that into a null
        // protocol through runCatching.
        return headers["Sec-WebSocket-Protocol"] ?: error("Missing header Sec-WebSocket-Protocol")
    }

    private fun initiateSocketShutdown(
        webSocket: WebSocket,
        code: Int = 1000
    ) {
        // OkHttp runs the close handshake asynchronously. Resulting callbacks arrive later and are
        // ignored if the socket is no longer current.
        webSocket.close(code, null)
    }

    /**
     * Invoked when a web socket has been closed due to an error reading from or writing to the network.
     * Both outgoing and incoming messages may have been lost
     *
     * A failure is terminal. Once a failure has been signaled, the listener is no longer invoked.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        scope.launch {
            mutex.withLock {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onFailure",
                    "error: ${t::class.simpleName} socket: ${webSocket.hashCode()}")
                LogDispatcher.e(transaction, t)
                if (webSocket == currentSocket) {
                    // response is null when there was no HTTP response, which maps to low unless a
                    // severity is already recorded. An upgrade answered with, say, 426 maps to
                    // unrecoverable.
                    severity = serviceCodeToSeverity(response?.code)
                    unreportedTransitionInProgress.set(false)
                    state = SocketsClientState.failed
                    currentSocket = null
                }
            }
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        scope.launch {
            mutex.withLock {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "onMessage - byte")
                // When the helper returns null, the binary frame is dropped without parsing.
                val plainBytes = socketConnectionHelper.onMessage(bytes)
                if (plainBytes != null) {
                    try {
                        val envelope = socketConnectionHelper.processIncomingMessage(transaction, plainBytes)
                        handleIncomingMessage(webSocket, envelope, transaction)
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so scope cancellation still propagates; any
                        // other parse or handling error is logged and the frame is dropped.
                        if (e is CancellationException) {
                            throw e
                        }
                        LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "error processing message")
                        LogDispatcher.e(transaction, e)
                    }
                }
            }
        }
    }

    /**
     * Invoked when a text (type `0x1`) message has been received.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        scope.launch {
            mutex.withLock {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", ": $text")
                try {
                    // Text frames skip the helper's onMessage step and go straight to parsing.
                    val envelope = socketConnectionHelper.processIncomingMessage(transaction, text)
                    handleIncomingMessage(webSocket, envelope, transaction)
                } catch (e: Throwable) {
                    if (e is CancellationException) {
                        throw e
                    }
                    LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "error processing message")
                    LogDispatcher.e(transaction, e)
                }
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "state: $state socket: ${currentSocket?.hashCode() ?: 0}")
            }
        }
    }

    /**
     * Handles an incoming envelope according to its type; messages that are not transport
     * events are passed on to the registered listeners.
     */
    private suspend fun handleIncomingMessage(webSocket: WebSocket, msg: MessageEnvelope, transaction: ServiceTransaction) {
        LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", ": $msg")
        try {
            // A true result from checkAndAdd is treated as a duplicate and the envelope is
            // dropped. Before the first connect idStore is null and nothing is filtered.
            if (idStore != null && idStore!!.checkAndAdd(msg)) {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "type ${msg.type} duplicate message: ${msg.id}")
                return
            }
            LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "type ${msg.type} received: ${msg.id}")
            // Error details for the auth-failure telemetry; null when the envelope's data is not
            // ErrorData.
            val data = msg.data as? ErrorData

            // Branches are tried in order, so the retryable unauthenticated case must come before
            // the plain one. Its guard counts one attempt each time it sees the invalid-token
            // code.
            when {
                msg.type == "urn:dss:event:edge:sdk:pairingServerChallenge" -> {
                    try {
                        // With encryption, authentication answers the server challenge. A null
                        // prepared message or a send OkHttp refuses becomes an exception, so both
                        // take the auth-failure path.
                        val (encryptionMessage, encryptionJWT) = socketConnectionHelper.composeAuthenticationMessage(transaction, msg, secureConnection)
                        setConnectionJWT(encryptionJWT)
                        val bytes = socketConnectionHelper.prepareSocketMessage(encryptionMessage, secureConnection)
                        if (bytes == null || !webSocket.send(bytes)) {
                            throw InvalidStateException(transaction.id, listOf(ServiceError("websocket.send.failure")))
                        }
                    } catch (e: Throwable) {
                        LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "Message: ${msg.type}")
                        LogDispatcher.e(transaction, e)
                        handleAuthFailure()
                    }
                    // Runs even after an auth failure; it only starts the watcher once.
                    listenForSessionStateChanges()
                }
                msg.type == "urn:dss:transport:edge:event:authenticated" -> {
                    // Authentication completes the switch: the retry count resets, the socket kept
                    // from before is closed, and queued messages are flushed. Only then is active
                    // reported, so sendMessage waiters wake after the queue has gone out.
                    if (webSocket == currentSocket) {
                        authRetryAttempts = 0
                        previousSocket?.close(1000, null)
                        previousSocket = null
                        drainMessageQueue()
                        unreportedTransitionInProgress.set(false)
                        state = SocketsClientState.active
                    }
                }
                // Example with retryMaxAttempts 3: invalid-token messages seen at counts 0, 1 and
                // 2 retry. The fourth sees 3 < 3 false and falls through to the failing branch
                // below.
                msg.type == "urn:dss:transport:edge:event:unauthenticated" && canRetryAuth(msg) -> {
                    if (webSocket == currentSocket) {
                        transaction.logDust(
                            event = Dust.Events.ATEDGE_AUTH_FAIL,
                            actionName = "urn:bamtech:dust:bamsdk:error:sdk",
                            details = mapOf("code" to data?.code, "description" to data?.description),
                            level = LogLevel.INFO
                        )
                        // Called with the mutex held; the actual retry runs in a separate
                        // coroutine.
                        retryAuth()
                    }
                }
                msg.type == "urn:dss:transport:edge:event:unauthenticated" -> {
                    if (webSocket == currentSocket) {
                        transaction.logDust(
                            event = Dust.Events.ATEDGE_AUTH_FAIL,
                            actionName = "urn:bamtech:dust:bamsdk:error:sdk",
                            details = mapOf("code" to data?.code, "description" to data?.description),
                            level = LogLevel.INFO
                        )
                        // Without a retry the socket is closed and the client fails.
                        // updateSeverity keeps a recorded severity or defaults to low.
                        initiateSocketShutdown(webSocket, 1000)
                        unreportedTransitionInProgress.set(false)
                        state = SocketsClientState.failed
                        currentSocket = null
                    }
                }
                msg.type == "urn:dss:event:edge:sdk:reconnect" -> {
                    if (webSocket == currentSocket) {
                        val reconnectData = msg.data as? ReconnectData
                        // Remembered so composeConnection targets this region on the next and all
                        // later connections.
                        serverRegion = reconnectData?.region
                        transaction.logDust(
                            event = Dust.Events.ATEDGE_RECONNECTRECEIVED,
                            actionName = "urn:bamtech:dust:bamsdk:event:sdk",
                            details = mapOf("region" to serverRegion),
                            level = LogLevel.INFO
                        )
                        unreportedTransitionInProgress.set(true)
                        // currentSocket is kept, so connect moves it into previousSocket; it stays
                        // open until the new socket authenticates.
                        reconnect(true)
                    }
                }
                else -> {
                    LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "message sent to listeners: $msg")
                    // Listeners receive the envelope in registration order while the mutex is
                    // held.
                    listeners.forEach {
                        it.onMessage(msg)
                    }
                }
            }
        } catch (e: Throwable) {
            // Errors here, including those thrown by listeners, are logged and swallowed, so one
            // bad envelope does not affect the socket or later messages.
            LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "error processing message")
            LogDispatcher.e(transaction, e)
        }
        LogDispatcher.i(transaction, this@DefaultSocketClient, "onMessage", "state: $state socket: ${currentSocket?.hashCode() ?: 0}")
    }

    /**
     * Runs under the mutex, so the wait happens in a launched coroutine rather than here, where it
     * would stall every callback. The delay comes from authRetryAttempts, which canRetryAuth has
     * already incremented, so the first retry uses attempt 1.
     */
    private suspend fun retryAuth() {
        LogDispatcher.i(transaction, this, "retryAuth")
        state = SocketsClientState.transitioning
        val delayDuration = retryPolicy.getDelayDuration(authRetryAttempts)
        scope.launch {
            delay(delayDuration)
            try {
                accessContextUpdater.getOrUpdate(transaction, true)
                // state is transitioning at this point, so force must be true or
                // shouldConnectLocked would refuse.
                connect(transaction, true, secureConnection)
            } catch (e: Throwable) {
                // Reached mainly when the forced token update throws, since connect catches its
                // own errors.
                state = SocketsClientState.failed
            }
        }
    }

    /**
     * currentSocket is cleared before closing, so this socket's close callbacks are ignored and
     * the state stays idle.
     */
    override suspend fun shutdown() {
        mutex.withLock {
            unreportedTransitionInProgress.set(false)
            state = SocketsClientState.idle
            val webSocket = currentSocket
            if (webSocket != null) {
                currentSocket = null
                initiateSocketShutdown(webSocket, 1000)
            }
        }
    }

    /**
     * Errors are logged and set severity. A transitioning state ends in failed; any other state
     * is left as it was.
     */
    override suspend fun connect(transaction: ServiceTransaction, force: Boolean, encrypt: Boolean) {
        // Recorded before anything can throw, so the mode and transaction change even when the
        // configuration fetch fails.
        _secureConnection = encrypt
        lastTransaction = transaction
        LogDispatcher.i(transaction, this, "connect", "initiated")
        try {
            // The socket section's disabled flag, store size and retry policy drive the rest of
            // connect.
            val configuration = configurationProvider.getServiceConfiguration(transaction) {
                socket
            }

            // The store size is taken only from the first successful configuration; later values
            // are not applied.
            if (idStore == null) {
                idStore = MessageDeduplicationStore(configuration.extras.messageDeduplicationStoreSize)
            }
            retryPolicy = configuration.extras.retryPolicy

            // The decision and the move to transitioning happen together under the mutex. The
            // request is composed outside the lock, so callbacks are not blocked while it is
            // built.
            val shouldConnect = mutex.withLock {
                shouldConnectLocked(configuration.disabled, force)
            }
            if (shouldConnect) {
                val request = socketConnectionHelper.composeConnection(transaction, serverRegion, activeKey, secureConnection)
                // newWebSocket runs under the mutex so onOpen for the new socket cannot check
                // currentSocket before it is stored.
                mutex.withLock {
                    previousSocket = currentSocket ?: previousSocket
                    currentSocket = request.client.newWebSocket(request.builder.build(), this)
                }
            }
            LogDispatcher.i(transaction, this, "connect", "completed")
        } catch (e: Throwable) {
            // Keeps any recorded severity; otherwise null maps to low.
            severity = serviceCodeToSeverity(null)
            LogDispatcher.i(transaction, this, "connect", "failed")
            mutex.withLock {
                // Only a connect that already moved to transitioning becomes failed; an idle,
                // active, disabled or failed client keeps its state.
                if (state == SocketsClientState.transitioning) {
                    unreportedTransitionInProgress.set(false)
                    state = SocketsClientState.failed
                }
            }
        }
    }

    /**
     * The first recorded severity wins: a non-null severity is returned whatever the code.
     * Otherwise HTTP upgrade codes and WebSocket close codes share one table. For example, 503
     * gives low, 429 high, 426 unrecoverable, and an unlisted code or null gives low.
     */
    private fun serviceCodeToSeverity(code: Int?): ConnectionFailureSeverity {
        severity?.let {
            return@serviceCodeToSeverity it
        }
        return when (code) {
            in 500..599, -> ConnectionFailureSeverity.low
            429 -> ConnectionFailureSeverity.high
            400, 426, -> ConnectionFailureSeverity.unrecoverable
            401, 403, 415 -> ConnectionFailureSeverity.high
            1002, 1003, 1007 -> ConnectionFailureSeverity.high
            1008, 1009, 1011 -> ConnectionFailureSeverity.low
            4000 -> ConnectionFailureSeverity.unrecoverable
            4001 -> ConnectionFailureSeverity.high
            4002, 4003, 4004, 4005, 4006, 4007 -> ConnectionFailureSeverity.unrecoverable
            else -> ConnectionFailureSeverity.low
        }
    }

    private fun updateSeverity(state: SocketsClientState): ConnectionFailureSeverity? {
        // Reading and rewriting severity happen as one step under the client's monitor, the same
        // lock drainMessageQueue takes.
        synchronized(this) {
            return when (state) {
                SocketsClientState.failed -> {
                    (severity ?: ConnectionFailureSeverity.low).also {
                        severity = it
                    }
                }
                else -> {
                    severity = null
                    null
                }
            }
        }
    }

    /**
     * Called with the mutex held. A disabled configuration always leads to disabled and false.
     * Without force, an idle, active, transitioning or disabled client is left alone, and only a
     * failed one reconnects. With force, any state becomes transitioning and returns true.
     */
    private fun shouldConnectLocked(disabled: Boolean, force: Boolean): Boolean {
        if (disabled || (state == SocketsClientState.disabled && !force)) {
            state = SocketsClientState.disabled
            return false
        }
        if (state == SocketsClientState.transitioning && !force) {
            return false
        }
        if ((state == SocketsClientState.active || state == SocketsClientState.idle) && !force) {
            return false
        }
        state = SocketsClientState.transitioning
        return true
    }

    /**
     * Send the message on the [currentSocket].
     * If the socket does not become active in time, the message is queued instead.
     */
    override suspend fun sendMessage(message: String) {
        // A disabled client rejects the send at once instead of queueing it.
        if (state == SocketsClientState.disabled) {
            throw InvalidStateException(transaction.id, listOf(ServiceError("websocket.unavailable")))
        }
        LogDispatcher.i(transaction, this, "sendMessage",
            "Sending message: $message, socket state: $state")

        try {
            // stateSubject replays its current value, so an already active client passes at once;
            // otherwise this waits up to one second.
            withTimeout(1.seconds) {
                stateSubject.first { it == SocketsClientState.active }
            }
            mutex.withLock {
                // A null from the helper falls back to the raw text. State is checked again under
                // the lock because it can change between the wait and acquiring the mutex.
                when(val processedMessage = socketConnectionHelper.prepareSocketMessage(message, secureConnection) ?: message) {
                    is String -> {
                        // A missing socket or a send OkHttp refuses reaches the caller as
                        // websocket.send.failure; only a timeout leads to queueing.
                        if ((state != SocketsClientState.active) || currentSocket?.send(processedMessage) != true) {
                            throw InvalidStateException(transaction.id, listOf(ServiceError("websocket.send.failure")))
                        }
                    }
                    is ByteString -> {
                        if ((state != SocketsClientState.active) || currentSocket?.send(processedMessage) != true) {
                            throw InvalidStateException(transaction.id, listOf(ServiceError("websocket.send.failure")))
                        }
                    }
                    else -> {
                        throw InvalidStateException(UUID.randomUUID(),
                            listOf(ServiceError("websocket.send.failure", "Can only send String or ByteString")))
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            LogDispatcher.i(transaction, this, "sendMessage",
                "Queueing message: $message")
            // Queued text is sent later by drainMessageQueue, when a socket authenticates.
            messageQueue.offerWithLimit(message) {
            }
        }
    }

    override fun addListener(listener: EdgeMessageListener) {
        // Listeners are only ever appended; nothing here removes them.
        listeners.add(listener)
    }

    override fun deleteDeduplicationEntries(filter: EventFilter) {
        // Does nothing before the first connect creates the store.
        idStore?.deleteDeduplicationEntries(filter)
    }

    /**
     * Side effect: each call that sees the invalid-token code increments authRetryAttempts, even
     * once the limit is reached. The count only returns to 0 on authentication or resetRetries.
     */
    private fun canRetryAuth(msg: MessageEnvelope): Boolean {
        val messageData = msg.data as? ErrorData
        return (messageData?.code == "access-token.invalid") &&
            (authRetryAttempts++ < retryPolicy.retryMaxAttempts)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun reconnect(preserveCurrentRef: Boolean = false) {
        scope.launch {
            try {
                LogDispatcher.i(transaction, this@DefaultSocketClient, "reconnect")

                mutex.withLock {
                    state = SocketsClientState.transitioning
                    if (!preserveCurrentRef) {
                        currentSocket = null
                    }
                }

                // Waits for an access context before connecting; force true lets connect proceed
                // from transitioning.
                accessTokenProvider.getAccessContext(transaction).await()
                connect(transaction, true, secureConnection)
            } catch (e: Throwable) {
                // Reached mainly when obtaining the access context fails, since connect catches
                // its own errors.
                state = SocketsClientState.failed
            }
        }
    }

    /**
     * Called under the mutex just before active is reported. The lambda returns true when a
     * message was sent or the helper returned null for it, and false when there is no socket or
     * OkHttp refuses the send.
     */
    private fun drainMessageQueue() {
        messageQueue.removeAll { message ->
            if (secureConnection) {
                // Prepares and sends under the client's monitor, the lock updateSeverity also
                // takes.
                synchronized(this@DefaultSocketClient) {
                    val bytes = socketConnectionHelper.prepareSocketMessage(message, secureConnection)
                    if (bytes != null) {
                        currentSocket?.send(bytes) ?: false
                    } else {
                        true
                    }
                }
            } else {
                // Without encryption the queued text is sent unchanged.
                currentSocket?.send(message) ?: false
            }
        }
    }

    /**
     * Set/restore socket client into a state where it will retry connection attempts.
     */
    override fun resetRetries() {
        // Only the counter is reset; state is untouched, so a failed client stays failed until
        // connect runs.
        authRetryAttempts = 0
    }

    @VisibleForTesting
    internal fun listenForSessionStateChanges() {
        // The null check means repeated calls from onOpen and the challenge handler start only one
        // collector for the client's lifetime.
        if (authChangeJob == null) {
            authChangeJob = scope.launch {
                sessionStateProvider.watchInternalSessionState()
                    .asFlow()
                    .drop(1) // skip initial emission, instead waiting for updates
                    .collect {
                        // first check if our access context has been updated
                        val updateAccessContext = accessContextUpdater.getOrUpdate(transaction, false) !=
                            accessTokenProvider.accessContext

                        if (updateAccessContext) {
                            onAccessContextUpdated()
                        }
                    }
            }
        }
    }

    /**
     * Only an active socket is replaced: it is closed with code 1000 and reconnect(false) runs in
     * its own coroutine. reconnect takes the mutex after this block releases it, then clears
     * currentSocket, after which the closed socket's callbacks are ignored.
     */
    internal fun onAccessContextUpdated() {
        scope.launch {
            mutex.withLock {
                if (state == SocketsClientState.active) {
                    currentSocket?.let {
                        initiateSocketShutdown(it, 1000)
                    }
                    reconnect(false)
                }
            }
        }
    }
}
