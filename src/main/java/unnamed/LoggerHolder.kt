package unnamed

import android.util.Log

/**
 * The app's log, one [Logger12] per level.
 */
object LoggerHolder {
    private val debug = Logger12(Log.DEBUG)
    private val warn = Logger12(Log.WARN)

    fun debug(): Logger12 = debug

    fun warn(): Logger12 = warn
}
