/*
 * Outgoing message that names a topic, a session and an operation, all three required; the class
 * is declared open, so it can be subclassed.
 */
package com.evtetec.fastcast.messages.outgoing

import unnamed.JsonModel
import unnamed.JsonName
import unnamed.MessageType

@JsonModel(generateAdapter = true)
open class SimpleTopicMessage(
    @JsonName(name = "tc") val topic: String,
    @JsonName(name = "sid") val sessionId: String,
    @JsonName(name = "op") val operation: MessageType,
)
