package unnamed

/**
 * The app's log: its messages go to logcat under the app's tag.
 */
object Logging {
    /** The object itself, as Java callers reach it. */
    @JvmField
    val instance: Logging = this

    val logger: AppLog = AppLog()

    @JvmStatic
    fun logger(): AppLog = logger
}
