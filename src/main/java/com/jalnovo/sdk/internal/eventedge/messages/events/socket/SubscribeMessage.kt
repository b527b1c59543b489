package com.jalnovo.sdk.internal.eventedge.messages.events.socket

import com.jalnovo.sdk.events.messages.MessageData
import unnamed.JsonClass

/**
 * A subscribe message.
 *
 * @property subject The list of subjects subscribed to.
 * @property type The type of message.
 *
 */
@JsonClass(generateAdapter = true)
data class SubscribeMessage(
    val subject: List<String> = emptyList(),
    val type: String = ""
) : MessageData(
    "urn:dss:transport:edge:event:filter:subscribe",
    "https://schema-registry.example/schema-registry/blob/be56ec73edc874bf11aab9b4f82a3701ab5e4661/event/edge/1.0.0/sdk/transport/subscribe.oas2.yaml"
)
