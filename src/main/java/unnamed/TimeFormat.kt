package unnamed

/**
 * The pattern is used with String.format. HourNoTrailingZero needs three integer arguments; the
 * other two formats need two.
 */
public sealed class TimeFormat(public val pattern: String) {
    /**
     * Format with trailing zero (e.g., "05:30")
     */
    public data object TrailingZero : TimeFormat(pattern = "%02d:%02d")

    /**
     * Format without trailing zero for the first field (e.g., "5:30")
     */
    public data object NoTrailingZero : TimeFormat(pattern = "%d:%02d")

    /**
     * Format without trailing zero for hours (e.g., "1:30:25")
     */
    public data object HourNoTrailingZero : TimeFormat(pattern = "%d:%02d:%02d")
}
