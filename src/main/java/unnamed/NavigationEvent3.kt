/*
 * Closed set of navigation actions, each an ActionEvent, covering tab setup, selection, deep
 * links, reselection, back presses and popup dismissal.
 */
package unnamed

sealed class NavigationEvent3 : ActionEvent {
    /**
     * The tab name and both popups may each be null.
     */
    data class Initialize(
        val tabName: String?,
        val interestPopupView: InterestPopup?,
        val vertsPopupView: InterestPopup?
    ) : NavigationEvent3()

    data class Select(val tab: Tab) : NavigationEvent3()

    data class DeepLink(val tabName: String) : NavigationEvent3()

    data class Reselect(val tab: Tab) : NavigationEvent3()

    data object BackPressed : NavigationEvent3()

    data object DismissPopupView : NavigationEvent3()

    /**
     * Carries an optional verts popup once home alerts finish.
     */
    data class HomeAlertsFinished(val vertsPopupView: InterestPopup?) : NavigationEvent3()

    data object DismissVertsPopupView : NavigationEvent3()
}
