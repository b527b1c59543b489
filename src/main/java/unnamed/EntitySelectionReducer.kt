package unnamed

/**
 * Folds the entity selection's processor states ([EntityListActionHandler]) into what
 * [EntitySelectionFragment] draws: a load shows the spinner, then the entities or the error; an
 * update carries the new selection; a failed save keeps the list and marks the failure until the
 * selection is cleared; a finished save (or a reset) ends the selection.
 */
internal class EntitySelectionReducer : Reducer<EntitySelectionViewState, EntityListState, Event2> {
    @Suppress("UNCHECKED_CAST")
    override fun reduce(state: EntitySelectionViewState, action: EntityListState): EntitySelectionViewState {
        val loaded = state.contentState as? ContentState.Loaded
        return when (action) {
            EntityListState.RefreshState -> state.copy(contentState = ContentState.Empty)
            is EntityListState.Initialize -> state.copy(contentState = ContentState.Loaded(action.entityItems as List<FeedLead>, emptyList(), false))
            is EntityListState.UpdateSelected ->
                state.copy(contentState = ContentState.Loaded(action.entityItems as List<FeedLead>, action.selectedEntityItems as Set<Int>, false))
            EntityListState.FailedState -> state.copy(contentState = ContentState.Error)
            EntityListState.DismissedState -> if (loaded == null) state else state.copy(contentState = loaded.copy(isSaveFailed = true))
            EntityListState.IdleState -> if (loaded == null) state else state.copy(contentState = loaded.copy(selectedIds = emptyList(), isSaveFailed = false))
            EntityListState.ResetState, EntityListState.CancelledState -> state.copy(selectionFinished = true)
            is EntityListState.PlaceholderState -> state
        }
    }
}

/**
 * The entity selection's one side effect: the selection has just finished, so the onboarding goes
 * on ([SelectionFinished]).
 */
internal class EntitySelectionEffectMapper : EventMapper3<SelectionEvent> {
    override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? =
        if ((next as EntitySelectionViewState).selectionFinished && !(previous as EntitySelectionViewState).selectionFinished) SelectionFinished else null

    /** The selection was saved (or reset): the onboarding's completion. */
    object SelectionFinished : Event2
}
