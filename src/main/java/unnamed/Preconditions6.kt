package unnamed

/** Fails a check with [message] (what Kotlin's check/require/checkNotNull throw). */
object Preconditions6 {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
