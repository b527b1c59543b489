package unnamed

/** A date range a filter spans or selects, both ends of one kind of [DateValue]. */
data class FilterDateRange(val start: DateValue, val end: DateValue)
