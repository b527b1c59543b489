package unnamed

/**
 * Actions from the sort sheet: apply a chosen option, clear the choice, or dismiss.
 */
sealed class SortAction : Event2 {

    data class ApplySortOption(val sortOption: SortOption2) : SortAction()

    object ClearSortOption : SortAction()

    object Dismiss : SortAction()
}
