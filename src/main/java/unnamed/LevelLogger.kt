package unnamed

import android.util.Log

/**
 * One level of the app's log written straight to logcat: each message goes out at [priority] under
 * [tag].
 */
open class LevelLogger(private val priority: Int, private val tag: String = "App") : Logger12 {
    override fun log(message: String) {
        Log.println(priority, tag, message)
    }

    override fun logError(error: Throwable) {
        Log.println(priority, tag, Log.getStackTraceString(error))
    }

    /** The message, then the error's stack trace. */
    override fun logError(error: Throwable, message: String) {
        Log.println(priority, tag, message + "\n" + Log.getStackTraceString(error))
    }
}
