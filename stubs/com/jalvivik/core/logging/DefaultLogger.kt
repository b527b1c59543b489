// Stand-in for the vendor core library's logger (com.jalvivik.core.logging), which no registry serves:
// hands every event to each sink that accepts it.
package com.jalvivik.core.logging

open class DefaultLogger(sinks: List<LogSink> = emptyList()) : LogDispatcher {
    private val sinks = sinks.toMutableList()

    fun addSink(sink: LogSink) {
        sinks.add(sink)
    }

    override fun <T> log(source: Any, name: String, data: T?, logLevel: LogLevel, isPublic: Boolean) {
        val event = LogEvent(source, name, data, logLevel, isPublic)
        sinks.filter { it.isLoggable(event) }.forEach { it.log(event) }
    }
}
