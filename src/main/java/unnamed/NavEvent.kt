/*
 * Defines the navigation actions the UI sends: setup with tabs and a selected index, popup
 * dismissals, tab selection and reselection, back, URI navigation and deep links by tab name.
 */
package unnamed

import android.net.Uri

internal sealed class NavEvent : UiAction {
    data class Initialize(
        val tabs: List<Tab>,
        val tabIndex: Int,
        val interestPopupView: InterestPopup?,
    ) : NavEvent()
    data class HomeAlertsDismissed(val vertsPopupView: InterestPopup?) : NavEvent()
    data object DismissPopupView : NavEvent()
    data object DismissVertsPopupView : NavEvent()
    data class Select(val tab: Tab) : NavEvent()
    data class Reselect(val tab: Tab) : NavEvent()
    data object Back : NavEvent()
    data class Navigate(val uri: Uri) : NavEvent()
    /**
     * Abstract and not a data class, so equality depends on each subclass around its payload.
     */
    abstract class Action2 : NavEvent() {
        abstract val payload: Event3
    }

    data class DeepLink(val tabName: String) : NavEvent()

}
