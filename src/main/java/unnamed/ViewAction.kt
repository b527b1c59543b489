/*
 * UI actions for view options: apply one checkbox, reset, or load a checkbox list.
 */
package unnamed

sealed class ViewAction: UiAction {
    data class ApplyViewOption(val viewOption: FormItem.CheckBox) : ViewAction()
    object Reset: ViewAction()
    data class LoadViewOptions(val viewOptions: List<FormItem.CheckBox>) : ViewAction()
}
