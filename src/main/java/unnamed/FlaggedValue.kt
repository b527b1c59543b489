package unnamed

/**
 * A feed page's paging info: [value] is the cursor of the next page (the page's end cursor) and
 * [flag] whether there is a next page.
 */
data class FlaggedValue(
    val value: String?,
    val flag: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val totalCount: Int?,
    val totalPages: Int?,
)
