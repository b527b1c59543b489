package unnamed

/**
 * The settings page's reducer (`DefaultRequestContext`): a loaded page or search shows its rows
 * (and a page its title) and ends loading; the sign-out row (`ReservedItem`) asks for the sign-out dialog
 * until it is answered (`Dismissed`: dismissed, or signed out); the other results change nothing the page draws.
 */
class LegacyProcessor : Reducer<SettingsViewState, MenuResult, Event2> {
    override fun reduce(state: SettingsViewState, action: MenuResult): SettingsViewState = when (action) {
        is MenuResult.ItemsLoaded -> state.copy(isLoading = false, items = action.items, title = action.title)
        is MenuResult.SearchResults -> state.copy(isLoading = false, items = action.items)
        is MenuResult.ReservedItem -> state.copy(isSignOutRequested = true)
        is MenuResult.Dismissed -> state.copy(isSignOutRequested = false)
        else -> state
    }
}
