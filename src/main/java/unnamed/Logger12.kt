package unnamed

import android.util.Log

/**
 * One level of the app's log: each message goes to logcat at [priority] under [tag].
 */
open class Logger12(private val priority: Int, private val tag: String = "App") {
    open fun log(message: String) {
        Log.println(priority, tag, message)
    }

    /** The message, then the error's stack trace. */
    open fun logError(error: Throwable, message: String) {
        Log.println(priority, tag, message + "\n" + Log.getStackTraceString(error))
    }
}
