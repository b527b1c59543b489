/*
 * Pairs an envelope with its session id; category defaults to empty and sdkGenerated to true.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueueReadyMessage(
    val envelope: MessageEnvelope,
    val sessionId: String,
    val envelopeCategory: String = "",
    val sdkGenerated: Boolean = true
)
