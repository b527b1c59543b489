package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext

/**
 * A batch of event envelopes sent to the event edge together, with the context of the client that
 * sends them.
 */
interface BaseBatch {
    val client: FedContext
    val events: List<MessageEnvelope>
}
