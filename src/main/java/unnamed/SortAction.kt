package unnamed

/**
 * Actions from the sort sheet: apply a chosen option, or dismiss.
 */
sealed class SortAction : Event2 {

    data class ApplySortOption(val sortOption: SortOption2) : SortAction()

    object Dismiss : SortAction()
}
