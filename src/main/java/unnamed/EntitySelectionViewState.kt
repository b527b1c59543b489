/*
 * Pairs entity-selection content with whether selection has finished, which defaults to false.
 */
package unnamed

internal data class EntitySelectionViewState(
    val contentState: ContentState,
    val selectionFinished: Boolean = false
): EventPayload2
