package unnamed

/** A date range a filter spans or selects, both ends of one kind of [DateValue]. */
data class FilterDateRange(val start: DateValue, val end: DateValue)

/** A date as the filter menu shows it: its parts joined by dashes, the form the facets send ("2021", "2021-07", "2021-07-15"). */
fun DateValue.toStringValue(): String = when (this) {
    is DateValue.Year -> "$year"
    is DateValue.YearMonth -> "%d-%02d".format(year, month)
    is DateValue.YearMonthDay -> "%d-%02d-%02d".format(year, month, day)
}
