package unnamed

/** A facet of a page's content as a filter (FacetConverter): a toggle, a year or date range, or a named group of those. */
sealed class SearchFilter {
    /** A filter a group can hold. */
    interface Option

    data class Toggle(val id: String, val name: String, val queryName: String) : SearchFilter(), Option

    data class DateRange(val id: String, val name: String, val queryName: String, val range: IntRange) : SearchFilter(), Option

    data class ExtendedDateRange(val id: String, val name: String, val queryName: String, val range: FilterDateRange) : SearchFilter(), Option

    data class Group(val name: String, val options: List<Option>) : SearchFilter()
}
