/*
 * Event payload wrapping envelopes, emitted through HttpEnvelopeManager.onResultsAvailable.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope

data class ResultAvailable(
    val events: List<MessageEnvelope>
)
