/*
 * Wraps a list of acknowledgements as one value; equality and hashing follow the list, so two
 * instances match only when they hold equal elements in the same order.
 */
package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement

class AcknowledgementsAvailable (
    private val acknowledgements: List<ReceivedAcknowledgement>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcknowledgementsAvailable) return false

        if (acknowledgements != other.acknowledgements) return false

        return true
    }

    override fun hashCode(): Int{
        return acknowledgements.hashCode()
    }

    override fun toString(): String {
        return "AcknowledgementsAvailable(acknowledgements=$acknowledgements)"
    }
}
