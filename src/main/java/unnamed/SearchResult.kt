package unnamed

/** A search results page: the result and suggestion cards before the found cards, and the page's filters and terms. */
data class SearchResult(
    val components: List<FeedLead>,
    val title: String?,
    val reflection: String?,
    val filters: List<FilterOption>,
    val pageInfo: FlaggedValue?,
    val requestedSearchTerm: String?,
    val actualSearchTerm: String?,
    val autoCorrect: Boolean?,
)
