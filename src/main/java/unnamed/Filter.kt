package unnamed

/**
 * A filter of the filter menu: a checkable option, a range of years or dates, or a named group of
 * filters. Written from its callers (`FilterViewHolder`, `FilterEvent`).
 */
sealed class Filter {
    /** Whether the user has chosen this filter. */
    abstract val isSelected: Boolean

    /** What a checkable filter offers. */
    data class Option(val title: String)

    data class Checkable(val option: Option, override val isSelected: Boolean) : Filter()

    /** A range of years: the user narrows the option's bounds to [selection] (null: the bounds). */
    data class YearRange(val option: Option, val selection: YearInterval?) : Filter() {
        data class Option(val bounds: YearInterval)

        override val isSelected: Boolean get() = selection != null
    }

    /** A range of dates: the user narrows the option's bounds to [selection] (null: the bounds). */
    data class DateRange(val option: Option, val selection: FilterDateRange?) : Filter() {
        data class Option(val title: String, val bounds: FilterDateRange)

        override val isSelected: Boolean get() = selection != null
    }

    /** A named group of filters: chosen when one of them is. */
    data class Group(val title: String, val children: List<Filter>) : Filter() {
        override val isSelected: Boolean get() = children.any { it.isSelected }
    }
}

/** A span of years, both ends included. */
data class YearInterval(val start: Int, val end: Int)

/** The date picker a date range filter opens: for the start of the range or for its end. */
data class DatePickerDialogData(val filter: Filter.DateRange, val isStartRange: Boolean)

/** What the filter menu's events come to (`ActionObservableMapper`). */
sealed class FilterResult {
    data class FiltersLoaded(val filters: List<Filter>) : FilterResult()
    data class FiltersApplied(val filters: List<Filter>) : FilterResult()
    data class FilterToggled(val filter: Filter) : FilterResult()
    data class DatePickerOpened(val dialogData: DatePickerDialogData) : FilterResult()
    object DatePickerClosed : FilterResult()
    object FiltersDismissed : FilterResult()
    object FiltersReset : FilterResult()
    object Refreshed : FilterResult()
}
