/*
 * Poll result: received envelopes, the next polling context and an interval; missing fields become
 * empty, a placeholder context string, and 30.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PollResponse(val events: List<MessageEnvelope> = emptyList(),
                                                val pollingContext: String = "error: no context received",
                                                val pollingInterval: Int = 30)
