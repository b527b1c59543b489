package unnamed

/** The unit of a [SizeDp]: dp, a percentage of the parent, or grid columns. */
enum class SizeUnit {
    DP,
    PERCENTAGE,
    COLUMNS,
}
