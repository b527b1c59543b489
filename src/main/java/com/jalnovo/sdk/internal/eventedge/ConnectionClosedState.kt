/*
 * Holds queued messages grouped by string key, empty by default, for JSON conversion.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionClosedState(
    val envelopes: Map<String, List<QueueReadyMessage>> = emptyMap()
)
