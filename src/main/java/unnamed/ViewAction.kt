package unnamed

/**
 * Actions for view options: apply one, load a list, or reset.
 */
sealed class ViewAction: UiAction {
    data class ApplyViewOption(val viewOption: FormItem.CheckBoxItem) : ViewAction()
    object Reset: ViewAction()
    data class LoadViewOptions(val viewOptions: List<FormItem.CheckBoxItem>) : ViewAction()
}
