/*
 * Every helper ends in logAt; the variants differ only in the level they pass and in whether they
 * take a tag or an error.
 */
package unnamed

/*
 * Short log calls of the player: the tag defaults to the caller's class name, the message is only
 * built when an installed [Logger2] takes the priority and tag.
 */

inline fun Any.logAt(priority: LogLevel2, tag: String?, error: Throwable?, message: () -> String) {
    // Returns before the tag is worked out, so nothing is computed while no logger is installed.
    if (!Logger2.isInstalled()) return
    // The receiver stands for the caller, so its class gives the default tag.
    val realTag = tag ?: LogTags.tagOf(this)
    val loggers = Logger2.loggers().filter { it.isLoggable(priority, realTag) }
    if (loggers.isEmpty()) return
    // Called once per message, only when at least one logger has accepted it.
    Logger2.beforeLog()
    // An error's stack trace follows the message after a newline, for example "failed" becomes
    // "failed\n" plus the trace.
    val text = message() + (error?.let { "\n" + it.stackTraceToString() } ?: "")
    loggers.forEach { it.log(priority, realTag, text) }
}

inline fun Any.logVerbose(tag: String? = null, message: () -> String) = logAt(LogLevel2.VERBOSE, tag, null, message)
inline fun Any.logDebug(tag: String? = null, message: () -> String) = logAt(LogLevel2.DEBUG, tag, null, message)
inline fun Any.logInfo(tag: String? = null, message: () -> String) = logAt(LogLevel2.INFO, tag, null, message)
inline fun Any.logWarn(tag: String? = null, message: () -> String) = logAt(LogLevel2.WARN, tag, null, message)
/**
 * Takes an error but no tag, so the tag is always the receiver's; logE takes a tag but no error.
 */
inline fun Any.logError(error: Throwable? = null, message: () -> String) = logAt(LogLevel2.ERROR, null, error, message)

inline fun Any.logV(tag: String? = null, message: () -> String) = logVerbose(tag, message)
inline fun Any.logD(tag: String? = null, message: () -> String) = logDebug(tag, message)
inline fun Any.logW(tag: String? = null, message: () -> String) = logWarn(tag, message)
inline fun Any.logE(tag: String? = null, message: () -> String) = logAt(LogLevel2.ERROR, tag, null, message)

/**
 * The level is an argument here rather than fixed by the name.
 */
inline fun Any.log(priority: LogLevel2, tag: String? = null, message: () -> String) = logAt(priority, tag, null, message)
inline fun Any.logd(tag: String? = null, message: () -> String) = logDebug(tag, message)
