/*
 * Closed action set: apply one checkbox option, reset, or load option candidates.
 */
package unnamed

sealed class ViewAction2 : ActionEvent {
    data class ApplyViewOption(val viewOption: CheckBoxItem) : ViewAction2()
    object ResetAction : ViewAction2()

    data class LoadViewOptions(val viewOptions: List<ViewOptionCandidate>) : ViewAction2()
}
