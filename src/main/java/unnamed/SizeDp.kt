package unnamed

/** One width or height of a box: a value in a [SizeUnit] (dp unless said). */
data class SizeDp(
    val value: Float,
    val unit: SizeUnit = SizeUnit.DP,
)
