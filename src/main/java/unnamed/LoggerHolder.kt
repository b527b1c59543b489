package unnamed

import android.util.Log

/**
 * The app's log, one [Logger12] per level.
 */
object LoggerHolder {
    private val debug = Logger12(Log.DEBUG)
    private val warn = Logger12(Log.WARN)
    private val info = Logger12(Log.INFO)
    private val error = Logger12(Log.ERROR)

    fun debug(): Logger12 = debug

    fun warn(): Logger12 = warn

    fun info(): Logger12 = info

    fun error(): Logger12 = error
}
