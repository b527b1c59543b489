package unnamed

/**
 * The logcat tag a console sink writes under.
 */
data class LogTag(val tag: String)
