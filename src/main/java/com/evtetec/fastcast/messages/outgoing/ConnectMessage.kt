/*
 * Outgoing connect request whose only field defaults to CONNECT.
 */
package com.evtetec.fastcast.messages.outgoing

import unnamed.JsonModel
import unnamed.JsonName
import unnamed.MessageType

@JsonModel(generateAdapter = true)
data class ConnectMessage(
    @JsonName(name = "op") val operation: MessageType = MessageType.CONNECT,
)
