/*
 * The outcome of a search-suggestion fetch; empty always returns the same instance, with null
 * texts, no items and fetchSucceeded false.
 */
package unnamed

internal data class SearchSuggestionsResult(
    val title: String?,
    val reflection: String?,
    val items: List<SearchSuggestionItem>,
    val fetchSucceeded: Boolean,
) {
    companion object {
        private val EMPTY = SearchSuggestionsResult(null, null, emptyList(), false)
        val empty: SearchSuggestionsResult
            get() = EMPTY
    }
}
