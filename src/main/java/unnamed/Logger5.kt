package unnamed

/**
 * The player's log under one tag: [tag] gives the log under another tag. Messages go to the
 * installed loggers ([Logger2]) at the level named.
 */
class Logger5 private constructor(private val tagName: String) {
    fun tag(tag: String): Logger5 = Logger5(tag)

    fun debug(message: String) = Logger2.log(LogLevel2.DEBUG, tagName) { message }

    fun info(message: String) = Logger2.log(LogLevel2.INFO, tagName) { message }

    fun warn(message: String) = Logger2.log(LogLevel2.WARN, tagName) { message }

    fun error(message: String) = Logger2.log(LogLevel2.ERROR, tagName) { message }

    fun e(message: String) = error(message)

    companion object {
        /** The log under the player's default tag. */
        @JvmField
        val instance = Logger5(Logger2.DEFAULT_TAG)
    }
}
