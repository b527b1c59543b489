/*
 * Integer codes for timeline message kinds; fromInt returns null for unknown codes.
 */
package com.evtetec.dmp.media3

enum class TimelineMessageType(val value: Int) {
    LIVE_BREAK_START(0),
    LIVE_BREAK_END(1);

    companion object {
        fun fromInt(value: Int) = entries.firstOrNull { it.value == value }
    }
}
