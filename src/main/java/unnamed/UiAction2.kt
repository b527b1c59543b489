/*
 * Lists the UI actions a screen can emit, including entity navigation and saving a parcelable
 * scroll state.
 */
package unnamed

import android.os.Parcelable

sealed class UiAction2 : ActionEvent {
  object Idle : UiAction2()
  data class NavigateToEntity(val cardAction: ComponentAction) : UiAction2()
  object Back : UiAction2()
  object Retry : UiAction2()
  data class SaveScrollState(val scrollState: Parcelable?) : UiAction2()
  object Close : UiAction2()
}
