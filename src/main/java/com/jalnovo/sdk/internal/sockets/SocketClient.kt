package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.sockets.SocketConnectionState

internal interface SocketClient {

    /**
     * Each change carries a severity, which may be null.
     */
    val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity>
    val state: SocketsClientState
    val severity: ConnectionFailureSeverity?
    val connectionState: SocketConnectionState?

    /**
     * This sends any arbitrary message.
     * @param message - the message to be sent
     */
    @Throws(InvalidStateException::class)
    suspend fun sendMessage(message: String)

    /**
     * Connect to the sockets using a [ServiceTransaction]
     * @param transaction - A [ServiceTransaction] object
     * @param force - the default is true
     *
     */
    suspend fun connect(transaction: ServiceTransaction, force: Boolean = true, encrypt: Boolean)

    /**
     * Receives each incoming message envelope; registered through addListener.
     */
    interface EdgeMessageListener {
        fun onMessage(message: MessageEnvelope)
    }

    fun addListener(listener: EdgeMessageListener)

    /**
     * Removes deduplication entries matching the filter's type and subject, when the filter opts
     * in.
     */
    fun deleteDeduplicationEntries(filter: EventFilter)

    /**
     * This will shutdown the sockets
     */
    suspend fun shutdown()

    fun resetRetries()
}
