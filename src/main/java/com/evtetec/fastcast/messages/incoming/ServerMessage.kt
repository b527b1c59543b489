/*
 * Holds one incoming server message under short JSON keys; only the operation is required, and
 * every other field may be missing or null.
 */
package com.evtetec.fastcast.messages.incoming

import unnamed.JsonModel
import unnamed.JsonName
import unnamed.MessageType

@JsonModel(generateAdapter = true)
data class ServerMessage(
    @JsonName(name = "op") val operation: MessageType,
    @JsonName(name = "rc") val responseCode: Int?,
    @JsonName(name = "sid") val sessionId: String?,
    @JsonName(name = "mid") val messageId: Long?,
    @JsonName(name = "tc") val topic: String?,
    @JsonName(name = "pl") val payload: String?,
    @JsonName(name = "hbi") val heartbeatTimeoutSeconds: Long?,
)
