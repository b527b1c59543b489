package unnamed

/** What the sort menu hands its host (`EventListenerAdapter`): clear the sort, or sort by an option. */
sealed class AppActions {
    object ClearSort : AppActions()

    data class ApplySort(val sortOption: SortOption2) : AppActions()
}
