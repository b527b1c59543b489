/*
 * A skin that gives an overflow menu control its icon, icon tint, text color, text style and
 * height.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class OverflowMenuControlSkin(
    val icon: Int,
    val iconTint: Color,
    val textColor: Color,
    val textStyle: TextStyle,
    val height: Dp
) : Skin
