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

    /** The log at one level, as the telemetry bus writes its events. */
    @JvmStatic
    fun error(): Logger12 = LoggerHolder.error()

    @JvmStatic
    fun warning(): Logger12 = LoggerHolder.warn()

    @JvmStatic
    fun debug(): Logger12 = LoggerHolder.debug()

    /** Writes [message] to the debug log under [tag]. */
    @JvmStatic
    fun debug(tag: String, message: String) = debug().log("$tag: $message")
}
