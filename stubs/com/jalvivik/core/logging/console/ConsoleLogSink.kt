// Stand-in for the vendor core library's console sink (com.jalvivik.core.logging.console), which no
// registry serves: writes each accepted event to logcat under the tag.
package com.jalvivik.core.logging.console

import android.util.Log
import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.logging.LogSink
import unnamed.LogTag

open class ConsoleLogSink(private val logTag: LogTag) : LogSink() {
    override fun log(logEvent: LogEvent) {
        val message = "${logEvent.source.javaClass.simpleName} ${logEvent.name}: ${logEvent.data}"
        when (logEvent.logLevel) {
            LogLevel.TRACE -> Log.v(logTag.tag, message)
            LogLevel.DEBUG -> Log.d(logTag.tag, message)
            LogLevel.INFO -> Log.i(logTag.tag, message)
            LogLevel.WARN -> Log.w(logTag.tag, message)
            LogLevel.ERROR -> Log.e(logTag.tag, message)
        }
    }
}
