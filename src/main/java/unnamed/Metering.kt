package unnamed

/** A metered item's allowance as the app reads it from the content API's metering. */
data class Metering(
    val remaining: Int,
    val isMetered: Boolean,
)
