package unnamed

import android.util.Log

/**
 * A destination of the app's log, planted into [LogRouter]. Each level takes three forms (a message
 * with format arguments, an error, an error with a message): a-c verbose, d-f debug, j-l info,
 * q-s warn, t-v error. All of them end in [n] with the level's priority and the finished message.
 */
abstract class LogTree {
    open fun a(message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, null, message, *args)

    open fun b(t: Throwable?) = prepareLog(Log.VERBOSE, t, null)

    open fun c(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.VERBOSE, t, message, *args)

    open fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, *args)

    open fun e(t: Throwable?) = prepareLog(Log.DEBUG, t, null)

    open fun f(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, t, message, *args)

    open fun j(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, *args)

    open fun k(t: Throwable?) = prepareLog(Log.INFO, t, null)

    open fun l(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.INFO, t, message, *args)

    open fun q(message: String?, vararg args: Any?) = prepareLog(Log.WARN, null, message, *args)

    open fun r(t: Throwable?) = prepareLog(Log.WARN, t, null)

    open fun s(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, *args)

    open fun t(message: String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, *args)

    open fun u(t: Throwable?) = prepareLog(Log.ERROR, t, null)

    open fun v(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ERROR, t, message, *args)

    /** A debug message, as [d] without arguments. */
    fun debug(message: String) = d(message)

    /** Writes one finished message; [tag] is null when the caller named none. */
    protected abstract fun n(priority: Int, tag: String?, message: String, t: Throwable?)

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        var text = message
        if (text.isNullOrEmpty()) {
            // Nothing to write without a message or an error.
            if (t == null) return
            text = Log.getStackTraceString(t)
        } else {
            if (args.isNotEmpty()) text = text.format(*args)
            if (t != null) text += "\n" + Log.getStackTraceString(t)
        }
        n(priority, null, text, t)
    }
}
