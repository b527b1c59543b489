/*
 * Exposes the public event-edge API by forwarding each member to an EventEdgeManager, so
 * connection state, emitters and message sending all live in that shared manager. The emitters are
 * read from the manager once at construction and then reused, while connectionType is read on each
 * access. Subscribe and unsubscribe get a fresh ServiceTransaction from the provider on every
 * call.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.EventEdgeManager
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter
import javax.inject.Provider

internal class DefaultEventEdgeApi(private val manager: EventEdgeManager, private val transactionProvider: Provider<ServiceTransaction>) : EventEdgeApi {

    override val onConnectionTypeChanged: EventEmitter<ConnectionType> = manager.onConnectionTypeChanged
    override val onValidationResultsAvailable: EventEmitter<ValidationResults> = manager.onValidationResultsAvailable
    override val onEventsAvailable: EventEmitter<List<MessageEnvelope>> = manager.onEventsAvailable
    /**
     * Public acknowledgements come from the manager's external acknowledgement emitter.
     */
    override val onAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable> = manager.onExternalAcknowledgementAvailable

    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        manager.addJsonAdapterFactory(factory)
    }

    override val connectionType: ConnectionType
        get() = manager.connectionType

    override suspend fun listen() {
        manager.listen()
    }

    override suspend fun sendAllMessagesImmediately(envelopeCategory: String) {
        manager.sendAllMessagesImmediately(envelopeCategory)
    }

    override suspend fun sendMessage(messageData: MessageData, envelopeCategory: String, clientSubject: String?): MessageEnqueueStatus {
        // The manager takes clientSubject before envelopeCategory, and this path always passes
        // false as its last argument.
        return manager.sendMessage(messageData, clientSubject, envelopeCategory, false)
    }

    override suspend fun subscribe(filter: EventFilter) {
        manager.subscribe(transactionProvider.get(), filter)
    }

    override suspend fun unsubscribe(filter: EventFilter) {
        manager.unsubscribe(transactionProvider.get(), filter)
    }

}
