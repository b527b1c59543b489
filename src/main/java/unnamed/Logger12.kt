package unnamed

/**
 * One level of the app's log: a message, an error, or an error with a message.
 */
interface Logger12 {
    fun log(message: String)

    fun logError(error: Throwable)

    fun logError(error: Throwable, message: String)
}
