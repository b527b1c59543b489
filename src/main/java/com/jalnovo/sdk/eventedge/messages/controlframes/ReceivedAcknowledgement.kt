/*
 * Holds one acknowledgement: an event id, a status, an optional error text and an optional
 * retries-exhausted flag, and passes two fixed strings to the MessageData superclass. Equality,
 * hashing and toString cover all four properties, and the JSON adapter in the next file builds
 * instances and fills in the defaults for absent keys.
 */
package com.jalnovo.sdk.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
class ReceivedAcknowledgement(
    val eventId: String = "noIdReceived",
    val status: ReceivedStatus = ReceivedStatus.other,
    val error: String? = null,
    val retriesExhausted: Boolean? = null
) : MessageData(
    "urn:dss:transport:edge:event:received",
    "https://schema-registry.example/event/edge/1.0.0/sdk/transport/received.oas2.yaml"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceivedAcknowledgement) return false

        if (eventId != other.eventId) return false
        if (status != other.status) return false
        if (error != other.error) return false
        if (retriesExhausted != other.retriesExhausted) return false

        return true
    }

    /**
     * Mixes the four properties in declaration order with the 31 multiplier, so instances that are
     * equal hash alike; a null error or retriesExhausted adds 0 at its step.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (retriesExhausted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReceivedAcknowledgement(eventId=$eventId, status=$status, error=$error, retriesExhausted=$retriesExhausted)"
    }
}
