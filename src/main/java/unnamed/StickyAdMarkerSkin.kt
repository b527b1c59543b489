/*
 * Holds the colors, text style, shape and sizes of a sticky ad marker; padding, height and width
 * default to 8, 24 and 31 dp.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StickyAdMarkerSkin(
    val textColor: Color,
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val shape: Shape,
    val padding: Dp = 8.dp,
    val height: Dp = 24.dp,
    val width: Dp = 31.dp,
) : Skin
