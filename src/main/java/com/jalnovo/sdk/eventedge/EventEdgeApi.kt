package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.session.EventEmitter
import unnamed.PlatformApi
import com.squareup.moshi.JsonAdapter

@PlatformApi
interface EventEdgeApi {
    /**
     * Raised when the connection type changes
     */
    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    /**
     * Raised when ValidationResults have been returned
     */
    val onValidationResultsAvailable: EventEmitter<ValidationResults>

    /**
     * Raised when Events have been returned
     */
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    /**
     * Raised when acknowledgements are received; the payload's list may be empty.
     */
    val onAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable>

    /**
     * Add a moshi adapter for unknown dataclasses
     */
    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)

    /**
     * The transport currently in use; none when there is no connection.
     */
    val connectionType: ConnectionType

    /**
     * Opens a connection to edge for listening to events.
     * Opens an HTTP or WebSockets connection to listen for raised events.
     */
    suspend fun listen()

    /**
     * Attempts to unqueue messages and attempts to send them immediately.
     */
    suspend fun sendAllMessagesImmediately(envelopeCategory: String)

    /**
     * Queues a message to be sent.
     * @return the enqueue status with the event id and any enqueue error
     */
    suspend fun sendMessage(
        messageData: MessageData,
        envelopeCategory: String,
        clientSubject: String?
    ): MessageEnqueueStatus

    /**
     * Subscribes using the provided filter.
     */
    suspend fun subscribe(filter: EventFilter)

    /**
     * Removes the subscription using the provided filter.
     */
    suspend fun unsubscribe(filter: EventFilter)
}
