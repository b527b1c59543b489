/*
 * Pairs an event id with an optional acknowledgement kept as enqueueError. Equality compares both,
 * and hashCode starts from the acknowledgement's hash, or 0 when it is null, then mixes in the
 * event id with the 31 multiplier.
 */
package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement

class MessageEnqueueStatus (
    private val enqueueError: ReceivedAcknowledgement?,
    private val eventId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEnqueueStatus) return false

        if (enqueueError != other.enqueueError) return false
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enqueueError?.hashCode() ?: 0
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageEnqueueStatus(enqueueError=$enqueueError, eventId=$eventId)"
    }
}
