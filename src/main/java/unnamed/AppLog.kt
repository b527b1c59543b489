package unnamed

import android.util.Log
import timber.log.Timber

/**
 * The app's log ([Logging.logger]): its own messages go to logcat ([log] at info level, the others
 * at the level they name). The application plants its module loggers here at start; their calls,
 * and those made on [getTree], go through [Timber] to the trees planted there.
 */
class AppLog : Logger12 by LevelLogger(Log.INFO) {
    /** The module loggers planted at start; null until then. */
    var modules: ModuleProvider? = null
        private set

    fun plant(provider: ModuleProvider) {
        modules = provider
    }

    fun getTree(): Timber.Tree = Timber.Forest

    private val verbose = LevelLogger(Log.VERBOSE)

    fun v(message: String) = verbose.log(message)

    fun debug(message: String) = LoggerHolder.debug().log(message)

    fun warn(message: String) = LoggerHolder.warn().log(message)

    fun error(error: Throwable, message: String) = LoggerHolder.error().logError(error, message)

    /** An error without a message of its own: its stack trace at error level. */
    fun report(error: Throwable) = LoggerHolder.error().logError(error)
}
