package unnamed

/**
 * The entity page's reducer: folds what `PagedStateHolder` yields into [EntityState]. The paging
 * states are the ones `EntitySearchPresenter` renders: [PagingState.Loading] the placeholders (or
 * the paging progress for a further page), [PagingState.Failed] the cards, [PagingState.Initial] a
 * page without cards, [PagingState.Refreshing] the error view with its retry,
 * [PagingState.Complete] the filter error, [PagingState.Empty2] the load-error snackbar over the
 * cards. A re-initialised view ([ContentAction.Reset]) and a saved scroll keep the state they were
 * entered from. A navigation leaves the state as it is: it is the side effect ([EntityCache]).
 */
class EntityParams : Reducer<EntityState, ContentAction, ResultState> {

    override fun reduce(state: EntityState, action: ContentAction): EntityState =
        when (action) {
            is ContentAction.Loading -> state.copy(
                pagingState = PagingState.Loading(action.firstPage),
                selectedTab = action.filterSelected ?: state.selectedTab,
                sortParams = action.sortSelected ?: state.sortParams,
            )
            is ContentAction.LoadContent -> state.copy(
                lead = action.leadItem,
                title = action.title,
                items = action.data,
                pagingInfo = action.pagingInfo,
                loadMeta = action.collation,
                sortParams = action.selectedSort,
                furtherPage = false,
                pagingState = if (action.data.isEmpty()) PagingState.Initial else PagingState.Failed,
            )
            is ContentAction.LoadPage -> state.copy(
                items = state.items + action.data,
                pagingInfo = action.pagingInfo,
                furtherPage = true,
                pagingState = PagingState.Failed,
            )
            is ContentAction.DeepLinkFilterError ->
                state.copy(selectedTab = action.filterSelected, pagingState = PagingState.Refreshing)
            ContentAction.Retry -> state.copy(pagingState = PagingState.Refreshing)
            is ContentAction.SortFilterError ->
                state.copy(sortParams = action.selectedSort, pagingState = PagingState.Complete)
            ContentAction.Back -> state.copy(pagingState = PagingState.Empty2)
            is ContentAction.SaveScrollState -> state.copy(
                scrollState = action.scrollState,
                pagingState = PagingState.SaveScrollState(entered(state.pagingState)),
            )
            ContentAction.Reset -> state.copy(pagingState = PagingState.Reinitialize(entered(state.pagingState)))
            ContentAction.Initial -> state.copy(sortEnabled = true)
            ContentAction.Dismiss -> state.copy(sortEnabled = false)
            ContentAction.Reload -> state.copy(hasFilters = true)
            ContentAction.Refresh -> state.copy(hasFilters = false)
            is ContentAction.NavigateToContent, ContentAction.Clear -> state
        }

    private fun entered(paging: PagingState): PagingState = when (paging) {
        is PagingState.Reinitialize -> paging.previous
        is PagingState.SaveScrollState -> paging.previous
        else -> paging
    }
}
