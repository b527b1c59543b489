/*
 * Pairs a message type with its millisecond position and optional data.
 */
package com.evtetec.dmp.media3

data class TimelineMessage(
    val type: TimelineMessageType,
    val positionMs: Long,
    val deleteAfterDelivery: Boolean = false,
    val data: Any? = null,
)
