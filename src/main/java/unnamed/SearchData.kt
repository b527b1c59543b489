package unnamed

/**
 * A search results page, as `CardFeedMapper.toSearchResult` builds it from the API's response and the
 * legacy search reads it: the result and suggestion cards before the found cards, the page's filters,
 * its paging info and terms, and whether the query was corrected.
 */
data class SearchData(
    val results: List<FeedLead>,
    val title: String?,
    val reflection: String?,
    val filters: List<FilterOption>,
    val flagged: FlaggedValue?,
    val requestedSearchTerm: String?,
    val actualSearchTerm: String?,
    val autoCorrect: Boolean?,
)
