/*
 * Holds Compose styling values for a home screen: navigation bar, tabs, two popup styles and the
 * container background. Being data classes, the styles compare by value and can be varied with
 * copy.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class HomeComposeViewStyle(
    val navigationBarStyle: NavigationBarStyle,
    val tabStyle: TabStyle,
    val popupStyle: HomePopupStyle,
    val vertsPopupStyle: HomePopupStyle?,
    val composeContainer: ComposeContainer
) {
    data class NavigationBarStyle(
        val backgroundColor: Color,
        val hazeNavBarStyle: HazeNavBarStyle? = null
    )

    /**
     * Abstract with no members, so only a subclass can be given as hazeNavBarStyle.
     */
    abstract class HazeNavBarStyle

    data class TabStyle(
        val labelTextStyle: TextStyle,
        val indicatorColor: Color,
        val selectedContentColor: Color,
        val unselectedContentColor: Color
    )

    data class HomePopupStyle(
        val backgroundColor: Color,
        val textColor: Color,
        val textStyle: PopupTextStyle,
        val shape: androidx.compose.ui.graphics.Shape,
        val padding: PaddingValues,
        val tailWidth: androidx.compose.ui.unit.Dp,
        val cornerRadius: androidx.compose.ui.unit.Dp,
        val gradientColors: List<Color>? = null,
        val dismissIconSize: androidx.compose.ui.unit.Dp,
    )

    data class ComposeContainer(
        val backgroundColor: Color,
    )
}
