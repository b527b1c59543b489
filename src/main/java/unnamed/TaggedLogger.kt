/*
 * Writes messages and optional stack traces to the Android log under a fixed tag, skipping levels
 * the filter rejects; by default all levels pass.
 */
package unnamed

import android.util.Log

class TaggedLogger @JvmOverloads constructor(
    val tag: String,
    private val filter: (Int) -> Boolean = { true }
) {
    fun isLoggable(level: Int): Boolean = filter(level)

    fun log(level: Int, message: String, throwable: Throwable?) {
        if (!isLoggable(level)) return

        Log.println(level, tag, message)
        if (throwable != null) Log.println(level, tag, Log.getStackTraceString(throwable))
    }
}
