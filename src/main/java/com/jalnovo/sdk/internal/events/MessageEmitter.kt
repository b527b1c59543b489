/*
 * Delivers message envelopes that have non-null data to every registered listener, first
 * rebuilding each envelope with the unwrapped data.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.MessageEnvelope

internal class MessageEmitter : DefaultEventEmitter<MessageEnvelope>() {
    @Synchronized
    fun emit(event: MessageEnvelope) {
        // A message with null data is skipped before any listener sees it.
        if (event.data == null) {
            return
        }

        event.data?.let {
            val data = MessageEnvelope(
                data = it,
                id = event.id,
                type = event.type,
                schemaUrl = event.schemaUrl,
                source = event.source,
                time = event.time,
                dataContentType = event.dataContentType,
                dataContentEncoding = event.dataContentEncoding,
                subject = event.subject
            )

            // Runs under the same lock as addEventHandler and removeEventHandler, so the set
            // cannot change during the loop. Any Throwable from a listener is dropped silently,
            // and the next listener still runs.
            listeners.forEach { listener ->
                try {
                    listener(data)
                } catch (ignore: Throwable) {
                }
            }
        }
    }
}
