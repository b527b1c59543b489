package unnamed

sealed class SelectionEvent : ActionEvent {
    object ClearSelection : SelectionEvent()
    object CancelSelection : SelectionEvent()
    /**
     * Save and update both carry the full item list and the chosen subset, as positions in that list.
     */
    data class SaveSelection(val entityItems: List<FeedLead>, val selectedEntityItems: Set<Int>) : SelectionEvent()
    object ResetSelection : SelectionEvent()
    /** The entities failed to load and the user asked to load them again. */
    object RetryLoad : SelectionEvent()
    data class UpdateSelected(val entityItems: List<FeedLead>, val selectedEntityItems: Set<Int>) : SelectionEvent()
}
