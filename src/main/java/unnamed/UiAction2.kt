package unnamed

import android.os.Parcelable

/**
 * Idle, Back, Retry and Close carry no data, so each is a single shared object.
 */
sealed class UiAction : ActionEvent {
  object Idle : UiAction()
  data class NavigateToEntity(val cardAction: ComponentAction) : UiAction()
  object Back : UiAction()
  object Retry : UiAction()
  data class SaveScrollState(val scrollState: Parcelable?) : UiAction()
  object Close : UiAction()
}
