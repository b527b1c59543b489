/*
 * Outcome of a socket connection attempt: a success flag, an optional failure severity, and
 * messages grouped for fallback.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

data class SocketConnectionResult(
    val messagesForFallback: Map<String, List<QueueReadyMessage>>,
    val success: Boolean,
    val failureSeverity: ConnectionFailureSeverity?
)
