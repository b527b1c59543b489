/*
 * Declares the service-level event edge API. Callers send MessageData with an envelope category
 * and an outbound subject rather than prepared queue-ready messages, and they can register extra
 * Moshi adapter factories. Suspending returns a ConnectionClosedState. resume and listen take no
 * arguments.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter

/**
 * This interface encompasses the entire EventEdge Service.
 */
interface EventEdgeManager {

    suspend fun subscribe(transaction: ServiceTransaction, filter: EventFilter)

    suspend fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter)

    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)

    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    val connectionType: ConnectionType

    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    val onValidationResultsAvailable: RawEmitter<ValidationResults>

    val onExternalAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable>

    /**
     * outboundSubject may be null; the returned status describes how the enqueue went.
     */
    suspend fun sendMessage(
        message: MessageData,
        outboundSubject: String?,
        envelopeCategory: String,
        sdkGenerated: Boolean
    ): MessageEnqueueStatus

    suspend fun sendAllMessagesImmediately(envelopeCategory: String)

    /**
     * This returns the same ConnectionClosedState type that the connection manager's resume
     * accepts.
     */
    suspend fun suspend(): ConnectionClosedState

    suspend fun resume()

    suspend fun listen()
}
