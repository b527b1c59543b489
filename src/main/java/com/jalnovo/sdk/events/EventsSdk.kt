package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.plugin.PluginApi
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The events plugin's API: messages sent to and received from the event edge (over a socket or
 * HTTP), with the connection type and the filters of the events the app listens to.
 */
interface EventsSdk : PluginApi {
    val onEventsAvailable: SharedFlow<List<MessageEnvelope>>

    val onConnectionTypeChanged: StateFlow<ConnectionType>

    val connectionType: ConnectionType

    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)

    suspend fun listen()

    suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>)

    suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String?): MessageEnqueueStatus

    suspend fun subscribe(filter: EventFilter)

    suspend fun unsubscribe(filter: EventFilter)
}
