/*
 * Reply to a sent envelope: failed acknowledgements, defaulting to an empty list, and an ingestion
 * status defaulting to success.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class HttpEnvelopeResponse(
    val failAcks: List<ReceivedAcknowledgement>? = emptyList(),
    val ingestionStatus: IngestionStatus = IngestionStatus.success
)
