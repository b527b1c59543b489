/*
 * Events for a view option: apply a chosen checkbox, or none.
 */
package unnamed

sealed class ViewOptionAction : Event2 {

  data class ApplyViewOption(val viewOption: FormItem.CheckBox) : ViewOptionAction()
  object NoViewOption : ViewOptionAction()
}
