package com.jalnovo.sdk.eventedge

import unnamed.xfd

/**
 * envelope and sessionId have no defaults, so parsed JSON must contain both.
 */
@xfd(generateAdapter = true)
data class QueueReadyMessage(
    val envelope: MessageEnvelope,
    val sessionId: String,
    val envelopeCategory: String = "",
    val sdkGenerated: Boolean = true
)
