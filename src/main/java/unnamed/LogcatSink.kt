package unnamed

import android.util.Log

/** The player's logger to logcat: takes every message at or above [minimumPriority]. */
class LogcatSink(private val minimumPriority: LogPriority) : Logger2 {
    override fun isLoggable(priority: LogPriority, tag: String): Boolean = priority >= minimumPriority

    override fun log(priority: LogPriority, tag: String, message: String) {
        Log.println(priority.priorityInt, tag, message)
    }
}
