/*
 * Pairs a FedContext client with the envelopes grouped as one validation batch.
 */
package com.jalnovo.sdk.events.validation

import com.jalnovo.sdk.events.FedContext
import com.jalnovo.sdk.events.MessageEnvelope

data class ValidationBatch(
    private val client: FedContext,
    private val events: List<MessageEnvelope>
)
