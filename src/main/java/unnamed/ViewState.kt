/*
 * A closed set of four stateless view states, each usable as a UI action.
 */
package unnamed

sealed class ViewState : UiAction {
  object Loaded : ViewState()

  object Empty2 : ViewState()

  object Failed : ViewState()

  object Idle : ViewState()
}
