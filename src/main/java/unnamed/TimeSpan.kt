package unnamed

import java.util.concurrent.TimeUnit

/**
 * A length of time: [delay] in [unit] (written from `FastcastConnection` and `TimedEmissions`, which
 * named it `Duration2`).
 */
data class TimeSpan(val delay: Long, val unit: TimeUnit)
