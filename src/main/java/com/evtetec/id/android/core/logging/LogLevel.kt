package com.evtetec.id.android.core.logging

/**
 * Levels in order of how much they let through: NONE logs nothing, TRACE everything. [value] is
 * the severity (Android's log priority); a message is logged when its severity is at least the
 * set level's.
 */
enum class LogLevel(val value: Int) {
    NONE(Int.MAX_VALUE),
    ERROR(6),
    WARN(5),
    INFO(4),
    DEBUG(3),
    TRACE(2)
}
