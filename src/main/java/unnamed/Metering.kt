package unnamed

/** The metering of a content item: how many free views remain, and whether it is metered at all. */
data class Metering(val remaining: Int, val isMetered: Boolean)
