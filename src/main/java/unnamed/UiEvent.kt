/*
 * Defines the closed set of UI events, each also a UiAction, with the data a handler needs for
 * sharing, the download dialog, screen setup, loading and errors, navigation, personalization,
 * section selection and the permission flow. Because UiEvent is sealed, a when over it can be
 * exhaustive. PlainEvent and LabeledEvent are abstract rather than sealed, so their subclasses can
 * live elsewhere and a when matches only these two types, not their subclasses.
 */
package unnamed

import android.net.Uri
import unnamed.ComponentContent.CacheKeyPair
import unnamed.Layout.LayoutType
import unnamed.ValueState.AsyncValue

sealed class UiEvent : UiAction {
  abstract class PlainEvent : UiEvent()
  abstract class LabeledEvent : UiEvent() {
    abstract fun label(): String
  }

  data class ShareEntity(val share: ShareData, val contentReference: CacheKeyPair) : UiEvent()
  data class DownloadDialogShow(val componentData: FeedLead) : UiEvent()
  data object DownloadDialogHide : UiEvent()

  data class Initialize(
    val layoutIdentifier: SearchNavKey,
    val type: LayoutType,
    val lead: FeedLead?,
    val sections: List<*>
  ) : UiEvent()

  data object Loading : UiEvent()
  data class Error(val attempts: Int) : UiEvent()
  data object DismissToast : UiEvent()
  data class Navigate(val uri: Uri) : UiEvent()
  data class PersonalizationToast(
    val action: ContentAction2, val actionLifeCycle: LoadState, val componentData: FeedLead,
  ) : UiEvent()
  data class PersonalizationUpdate(val updates: Map<ContentAction2, AsyncValue>) : UiEvent() {
    /**
     * Wraps a single update in a one-entry map, so (action, value) becomes updates = {action:
     * value}.
     */
    constructor(action: ContentAction2, value: AsyncValue) : this(mapOf(action to value))
  }

  data class SectionSelectedByIndex(val whichIndex: Int) : UiEvent()
  data object ScrollToTop : UiEvent()

  /**
   * Signals that the permission request dialog has been shown.
   */
  data object PermissionDialogDisplayed : UiEvent()
  data object OpenSettingsPage : UiEvent()

  data class RequestAndroidPermission(val permission: Permission) : UiEvent()
}
