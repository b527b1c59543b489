package unnamed

/** How a detail tag's date is to be shown: relative to now, or in the tag's own pattern. */
enum class DateFormatType(val format: String) {
    RELATIVE("relative"),
    FORMATTED("formatted"),
}
