package unnamed

/** One search response as the legacy search reads it: its cards, filters, paging info and whether the query was corrected. */
data class SearchData(
    val results: List<*>,
    val filters: List<*>,
    val flagged: FlaggedValue?,
    val autoCorrect: Boolean?,
)
