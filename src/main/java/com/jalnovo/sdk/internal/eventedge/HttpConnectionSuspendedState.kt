package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

/**
 * Snapshot taken by HttpEnvelopeManager.suspend; lastPollingContext may be null.
 */
data class HttpConnectionSuspendedState(
    val envelopes: Map<String, List<QueueReadyMessage>>,
    val lastPollingContext: String?
)
