/*
 * Defines the received-acknowledgement control frame: a required event id and status plus an
 * optional error text and retries flag, sent under a fixed urn and schema URL through MessageData.
 */
package com.jalnovo.sdk.events.messages.controlFrames

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ReceivedAcknowledgement (

    val eventId: String,
    val status: ReceivedStatus,
    val error: String?,
    val retriesExhausted: Boolean?

) : MessageData(
    urn = "urn:dss:transport:edge:event:received",
    schemaUrl = "https://git.example/schema-registry/schema-registry/blob/d5253d4659cfa86e13874574ca946ceae041ffac/dss/event/edge/1.0.0/sdk/transport/received.oas2.yaml"
)
