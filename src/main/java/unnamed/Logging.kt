package unnamed

import android.util.Log

/**
 * The app's log: its messages go to logcat under the app's tag.
 */
object Logging {
    /** The object itself, as Java callers reach it. */
    @JvmField
    val instance: Logging = this

    val logger: Logger12 = Logger12(Log.INFO)

    @JvmStatic
    fun logger(): Logger12 = logger
}
