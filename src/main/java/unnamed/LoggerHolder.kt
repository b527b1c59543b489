/*
 * Holds one LevelLogger per Android log level, each built once, and every accessor returns that
 * same shared instance.
 */
package unnamed

import android.util.Log

/**
 * The app's log, one [Logger12] per level.
 */
object LoggerHolder {
    private val debug = LevelLogger(Log.DEBUG)
    private val warn = LevelLogger(Log.WARN)
    private val info = LevelLogger(Log.INFO)
    private val error = LevelLogger(Log.ERROR)

    fun debug(): Logger12 = debug

    fun warn(): Logger12 = warn

    fun info(): Logger12 = info

    fun error(): Logger12 = error
}
