package unnamed

/**
 * Reports a failure the caller does not stop on to the app's log at error level.
 */
object ErrorReporter {
    /** The message made of [parts], as the caller lists them. */
    @JvmStatic
    fun report(vararg parts: Any?) {
        LoggerHolder.error().log(parts.joinToString(""))
    }

    @JvmStatic
    fun report(error: Throwable) {
        LoggerHolder.error().logError(error)
    }
}
