/*
 * Describes a closed socket connection: queued messages grouped by key, an optional failure
 * severity, and the last event time.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import org.joda.time.DateTime

data class SocketConnectionClosedState(
    val envelopes: Map<String, List<QueueReadyMessage>>,
    val failureSeverity: ConnectionFailureSeverity?,
    val lastEventTimestamp: DateTime?
)
