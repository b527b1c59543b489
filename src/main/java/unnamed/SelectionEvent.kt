package unnamed

sealed class SelectionEvent : ActionEvent {
    object ClearSelection : SelectionEvent()
    object CancelSelection : SelectionEvent()
    /**
     * Save and update both carry the full item list and the chosen subset.
     */
    data class SaveSelection(val entityItems: List<EntityItem>, val selectedEntityItems: Set<EntityItem>) : SelectionEvent()
    object ResetSelection : SelectionEvent()
    data class UpdateSelected(val entityItems: List<EntityItem>, val selectedEntityItems: Set<EntityItem>) : SelectionEvent()
}
