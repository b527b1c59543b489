/*
 * Declares the contract for an event edge connection: filtered subscriptions, sending and
 * validating queue-ready messages, and emitters for connection type, incoming events, validation
 * results and finalized acknowledgements. suspend hands back pending messages grouped by string
 * key, or null. resume takes a transaction and a ConnectionClosedState and reports its outcome as
 * a Boolean.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter

/**
 * The EventEdgeConnectionManager acts as the entry point for event edge connections. It handles subscriptions,
 * sending and validating messages, connection type changes, and suspending and resuming the connection.
 */
interface EventEdgeConnectionManager {

    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    suspend fun subscribe(transaction: ServiceTransaction, filter: EventFilter)

    suspend fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter)


    val connectionType: ConnectionType

    /**
     * clientSubject defaults to null, so callers may omit it. The returned status describes how
     * the enqueue went.
     */
    suspend fun sendMessage(
        transaction: ServiceTransaction,
        queueReadyMessage: QueueReadyMessage,
        clientSubject: String? = null
    ): MessageEnqueueStatus

    /**
     * Returns nothing and does not suspend; results are exposed only through
     * onValidationResultsAvailable.
     */
    fun validate(queueReadyMessage: QueueReadyMessage)

    val onValidationResultsAvailable: RawEmitter<ValidationResults>

    val onAcknowledgementsFinalized: EventEmitter<AcknowledgementsFinalized>

    suspend fun sendAllMessagesImmediately(envelopeCategory: String)

    /**
     * The returned map has the same type that EnvelopeStorage saves and loads.
     */
    suspend fun suspend(): Map<String, List<QueueReadyMessage>>?

    suspend fun resume(transaction: ServiceTransaction, connectionClosedState: ConnectionClosedState): Boolean

}
