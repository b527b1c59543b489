package unnamed

/**
 * The legacy search's reducer: folds what [SearchEffects] yields into [LegacySearchViewState].
 * Results are kept by card id in the order they came, a next page added to them; the paging info
 * is the response's (a next page enables paging). A navigation leaves the state as it is: it is the
 * side effect ([ResultTransformer2]).
 */
class LegacySearchReducer : Reducer<LegacySearchViewState, SearchViewState, ResultState> {

    override fun reduce(state: LegacySearchViewState, action: SearchViewState): LegacySearchViewState =
        when (action) {
            is SearchViewState.Loading.Idle, is SearchViewState.Loading.Refreshing ->
                state.copy(content = SearchContentState.Loading(LoadingType.Loading))
            is SearchViewState.Loading.PageLoading -> state.copy(
                content = SearchContentState.Loading(LoadingType.Loading),
                filterSelected = action.filterSelected ?: state.filterSelected,
            )
            is SearchViewState.Loaded -> state.copy(
                cardMap = cardsById(action.results),
                pagingInfo = action.item.toPagingInfo(),
                filters = action.filters,
                filterSelected = 0,
                content = resultsContent(action.results),
            )
            is SearchViewState.Success -> state.copy(
                cardMap = cardsById(action.results),
                pagingInfo = action.item.toPagingInfo(),
                filterSelected = action.filterSelected,
                content = resultsContent(action.results),
            )
            is SearchViewState.Fetched -> state.copy(
                cardMap = state.cardMap + cardsById(action.results),
                pagingInfo = action.item.toPagingInfo(),
                content = SearchContentState.Failed,
            )
            is SearchViewState.QueryTooShort -> LegacySearchViewState(
                pagingInfo = LegacySearch.LegacySearchByQuery(query = action.query),
                scrollState = state.scrollState,
                content = SearchContentState.Dismissed,
            )
            // The screen's first state (its initial intent's reset) sets up the search field; the
            // close button's reset clears the results and hides the filters.
            is SearchViewState.Dismissed -> LegacySearchViewState(
                scrollState = state.scrollState,
                content = SearchContentState.Empty,
            )
            is SearchViewState.Cleared -> LegacySearchViewState(content = SearchContentState.Idle)
            is SearchViewState.Reset -> state.copy(content = SearchContentState.Dismissed)
            is SearchViewState.ScrollSaved -> state.copy(scrollState = action.scrollState)
            is SearchViewState.Paging -> state.copy(filterSelected = action.filterSelected, content = SearchContentState.Hidden)
            is SearchViewState.ErrorState -> state.copy(content = SearchContentState.Hidden)
            is SearchViewState.NavigateTo -> state
        }

    /** The view draws results as [SearchContentState.Failed] and none as [SearchContentState.Ready]. */
    private fun resultsContent(results: List<*>): SearchContentState =
        if (results.isEmpty()) SearchContentState.Ready else SearchContentState.Failed

    private fun cardsById(results: List<*>): Map<Any?, Any?> =
        results.associateBy { (it as FeedLead).detail.id }

    private fun SearchViewState.Item.toPagingInfo(): LegacySearch = when (this) {
        is SearchViewState.Item.QueryItem ->
            LegacySearch.LegacySearchByQuery(query, value, count, value != null, flag == true, autoCorrect)
        is SearchViewState.Item.UrlItem ->
            LegacySearch.LegacySearchByUrl(url, query, value, count, value != null, flag == true, autoCorrect)
    }
}
