/*
 * Maps each message type to and from its string code through a lookup keyed by code, and reads any
 * code it does not know as UNKNOWN.
 */
package com.evtetec.fastcast.messages

import unnamed.FromJsonConverter
import unnamed.MessageType
import unnamed.ToJsonConverter

class OperationAdapter {
    private val byCode = MessageType.entries.associateBy { it.code }

    @FromJsonConverter
    fun fromJson(code: String): MessageType = byCode[code] ?: MessageType.UNKNOWN

    @ToJsonConverter
    fun toJson(operation: MessageType): String = operation.code
}
