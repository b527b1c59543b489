package unnamed

/**
 * What the legacy search screen shows in its content area ([LegacySearchViewState.content]), under
 * the names `SearchPresenter` draws it by: [Empty] sets up the search view, [Dismissed] clears the
 * list and hides the filters and suggestions, [Loading] the loading view of its [LoadingType],
 * [Failed] the results with their filter tabs, [Ready] the no-results message, [Hidden] the
 * load-error message, [Idle] a cleared query. [Reinitialize] wraps the content shown before the
 * screen was recreated.
 */
sealed class SearchContentState {
    object Empty : SearchContentState()

    object Dismissed : SearchContentState()

    data class Loading(val loadingType: LoadingType) : SearchContentState()

    object Failed : SearchContentState()

    object Ready : SearchContentState()

    object Hidden : SearchContentState()

    object Idle : SearchContentState()

    data class Reinitialize(val previous: SearchContentState) : SearchContentState()
}

/** The loading views of the legacy search, as `SearchPresenter.showResultState` draws them. */
sealed class LoadingType {
    object Loading : LoadingType()

    object Empty : LoadingType()

    object Failed : LoadingType()
}
