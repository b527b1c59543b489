package unnamed

/** Five measures of a stream's quality in the order the player reads them. */
data class StreamQuality(val first: Long, val second: Long, val third: Long, val fourth: Long, val fifth: Long)
