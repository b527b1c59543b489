package unnamed

/**
 * Either one checkbox option is applied or none is.
 */
sealed class ViewOptionAction : Event2 {

  data class ApplyViewOption(val viewOption: ViewOption.CheckBoxItem) : ViewOptionAction()
  object NoViewOption : ViewOptionAction()
}
