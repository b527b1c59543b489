/*
 * Groups a transitions flag with optional popup and bottom-navigation styles; every field defaults
 * to false or null.
 */
package unnamed

data class HomeConfiguration(
    val showBottomNavigationTransitions: Boolean = false,
    val interestPopupView: InterestPopup? = null,
    val vertsPopupView: InterestPopup? = null,
    val bottomNavigationView: BottomNavigationStyle? = null
)
