package unnamed

/**
 * What the entity selection screen shows (EntitySelectionViewState): nothing yet, a load error,
 * or the loaded entities with the positions selected and whether the last save failed.
 */
sealed class ContentState {
    object Empty : ContentState()

    object Error : ContentState()

    data class Loaded(
        val entities: List<FeedLead>,
        val selectedIds: Collection<Int>,
        val isSaveFailed: Boolean
    ) : ContentState()
}
