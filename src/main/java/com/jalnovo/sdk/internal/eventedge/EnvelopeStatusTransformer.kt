package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

/**
 * Tells from an acknowledgement what becomes of the envelope it answers: accepted, sent again or
 * failed.
 */
interface EnvelopeStatusTransformer {
    fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus
}
