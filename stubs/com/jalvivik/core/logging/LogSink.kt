// Stand-in for the vendor core library's log sink (com.jalvivik.core.logging), which no registry serves.
package com.jalvivik.core.logging

abstract class LogSink {
    open fun isLoggable(logEvent: LogEvent): Boolean = true

    abstract fun log(logEvent: LogEvent)
}
