package unnamed

import android.util.Log

/**
 * The app's log ([Logging.logger]): its own messages go to logcat at info level. The application
 * plants its module loggers here at start; their calls, and those made on [getTree], go through
 * [LogRouter] to the trees planted there.
 */
class AppLog : Logger12 by LevelLogger(Log.INFO) {
    /** The module loggers planted at start; null until then. */
    var modules: ModuleProvider? = null
        private set

    fun plant(provider: ModuleProvider) {
        modules = provider
    }

    fun getTree(): LogTree = LogRouter.rootTree
}
