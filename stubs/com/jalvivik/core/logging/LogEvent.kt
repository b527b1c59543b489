// Stand-in for the vendor core library's log event (com.jalvivik.core.logging), which no registry serves.
package com.jalvivik.core.logging

data class LogEvent(
    val source: Any,
    val name: String,
    val data: Any?,
    val logLevel: LogLevel,
    val isPublic: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
