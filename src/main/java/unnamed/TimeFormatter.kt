package unnamed

/**
 * Formats a position in milliseconds with a [TimeFormat]: minutes and seconds, or hours, minutes
 * and seconds for [TimeFormat.HourNoTrailingZero]. Written from its callers.
 */
object TimeFormatter {
    fun format(millis: Int, format: TimeFormat): String {
        val totalSeconds = millis / 1000
        val seconds = totalSeconds % 60
        return if (format is TimeFormat.HourNoTrailingZero) {
            String.format(format.pattern, totalSeconds / 3600, totalSeconds / 60 % 60, seconds)
        } else {
            String.format(format.pattern, totalSeconds / 60, seconds)
        }
    }
}
