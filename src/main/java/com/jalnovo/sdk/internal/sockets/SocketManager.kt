/*
 * Declares how callers drive a socket session and watch it. Emitters report incoming messages,
 * state and severity changes, unexpected closes and finalized acknowledgements, while suspending
 * calls resume, send and suspend the connection.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.SocketConnectionClosedState
import com.jalnovo.sdk.internal.eventedge.SocketConnectionResult
import com.jalnovo.sdk.session.EventEmitter

internal interface SocketManager {
    val onMessageReceived: EventEmitter<MessageEnvelope>
    val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity>
    fun onClosedUnexpectedly(): EventEmitter<SocketConnectionClosedState>
    val onAcknowledgementsFinalized: EventEmitter<AcknowledgementsFinalized>

    /**
     * Takes pending messages grouped under string keys and returns how the connection attempt
     * ended.
     */
    suspend fun resume(messages: Map<String, List<QueueReadyMessage>>, encrypt: Boolean): SocketConnectionResult
    suspend fun sendMessage(queueReadyMessage: QueueReadyMessage): MessageEnqueueStatus
    suspend fun suspend(): SocketConnectionClosedState
    fun deleteDeduplicationEntries(filter: EventFilter)
}
