/*
 * Enumerates entity-list states usable as UiAction values. Only Initialize and UpdateSelected
 * carry data, namely the items and selected items; the rest are markers.
 */
package unnamed

sealed class EntityListState : UiAction {

    object IdleState : EntityListState()

    data class Initialize(val entityItems: List<*>) : EntityListState()

    object RefreshState : EntityListState()

    object ResetState : EntityListState()

    abstract class PlaceholderState : EntityListState()

    object FailedState : EntityListState()

    object DismissedState : EntityListState()

    object CancelledState : EntityListState()

    data class UpdateSelected(val entityItems: List<*>, val selectedEntityItems: Set<*>) : EntityListState()

}
