package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** The tree's names for logcat's priority (com.squareup.logcat). */
typealias LogLevel2 = logcat.LogPriority
typealias LogPriority = logcat.LogPriority

/** The player's other name for [Logger2]. */
typealias Logger = Logger2

/**
 * A log destination with a tag-aware filter. The inlined log calls of the player read the
 * installed loggers from [Logger2.loggers], keep those that accept the priority and tag, and only
 * then build the message.
 */
interface Logger2 {
    fun isLoggable(priority: LogLevel2, tag: String): Boolean = true

    fun log(priority: LogLevel2, tag: String, message: String)

    companion object {
        private val installed = CopyOnWriteArrayList<Logger2>()

        val loggers: List<Logger2>
            get() = installed

        fun loggers(): List<Logger2> = installed

        val isInstalled: Boolean
            @JvmName("hasInstalledLoggers") get() = installed.isNotEmpty()

        fun isInstalled(): Boolean = installed.isNotEmpty()

        @JvmStatic fun isEnabled(): Boolean = isInstalled
        @JvmStatic fun isLoggingEnabled(): Boolean = isInstalled
        @JvmStatic fun hasLoggers(): Boolean = isInstalled

        @JvmStatic
        fun install(logger: Logger2) {
            installed += logger
        }

        @JvmStatic
        fun uninstall(logger: Logger2) {
            installed -= logger
        }

        /** Called once a log call found a logger that takes it, before the message is built. */
        @JvmStatic fun beforeLog() = Unit
        @JvmStatic fun prepareLog() = beforeLog()
        @JvmStatic fun prepareLogging() = beforeLog()
        @JvmStatic fun onBeforeLog() = beforeLog()
        @JvmStatic fun onLog() = beforeLog()
        @JvmStatic fun beginDispatch() = beforeLog()
        @JvmStatic fun notifyLogging() = beforeLog()

        @JvmStatic
        fun log(priority: LogLevel2, tag: String, message: () -> String) {
            if (!isInstalled) return
            val accepting = installed.filter { it.isLoggable(priority, tag) }
            if (accepting.isEmpty()) return
            beforeLog()
            val text = message()
            accepting.forEach { it.log(priority, tag, text) }
        }

        @JvmStatic
        fun log(priority: LogLevel2, owner: Any, message: () -> String) = log(priority, LogTags.tagOf(owner), message)

        @JvmStatic fun d(tag: String, message: String) = log(LogLevel2.DEBUG, tag) { message }
        @JvmStatic fun i(tag: String, message: String) = log(LogLevel2.INFO, tag) { message }
        @JvmStatic fun w(tag: String, message: String) = log(LogLevel2.WARN, tag) { message }

        /** Without a tag, the player's own ([DEFAULT_TAG]). */
        fun debug(tag: String = DEFAULT_TAG, message: () -> String) = log(LogLevel2.DEBUG, tag, message)
        fun debug(error: Throwable, message: () -> String) =
            log(LogLevel2.DEBUG, DEFAULT_TAG) { message() + "\n" + error.stackTraceToString() }
        fun info(tag: String = DEFAULT_TAG, message: () -> String) = log(LogLevel2.INFO, tag, message)
        fun warn(tag: String = DEFAULT_TAG, message: () -> String) = log(LogLevel2.WARN, tag, message)
        fun error(tag: String = DEFAULT_TAG, message: () -> String) = log(LogLevel2.ERROR, tag, message)

        const val DEFAULT_TAG = "DMP"

        /** The player's tagged log, under [DEFAULT_TAG] until tagged otherwise. */
        val root: Logger5
            get() = Logger5.instance

        /** Without a tag, the player's own ([DEFAULT_TAG]). */
        @JvmStatic fun d(message: String) = d(DEFAULT_TAG, message)
        @JvmStatic fun i(message: String) = i(DEFAULT_TAG, message)
        @JvmStatic fun w(message: String) = w(DEFAULT_TAG, message)
        @JvmStatic fun e(message: String) = log(LogLevel2.ERROR, DEFAULT_TAG) { message }
        fun debug(message: String) = log(LogLevel2.DEBUG, DEFAULT_TAG) { message }
        fun warn(message: String) = log(LogLevel2.WARN, DEFAULT_TAG) { message }

        @JvmStatic
        fun e(owner: Any, error: Throwable) =
            log(LogLevel2.ERROR, LogTags.tagOf(owner)) { error.stackTraceToString() }
    }
}

/** Tags for log calls: the simple name of the caller's outermost class, as logcat derives it. */
object LogTags {
    @JvmStatic
    fun tagOf(owner: Any): String {
        val name = owner.javaClass.name
        return name.substringAfterLast('.').substringBefore('$')
    }

    @JvmStatic fun tag(owner: Any): String = tagOf(owner)
    @JvmStatic fun tagFor(owner: Any): String = tagOf(owner)
}
