package unnamed

/** A live-activity progress bar: [current] out of [total], coloured for [item]. */
data class StyledProgressBar(
    val total: Int,
    val current: Int,
    val item: ResultItem,
)
