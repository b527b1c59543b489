/*
 * Holds the colors, border, text style, shape and size of the learn-more button as an immutable
 * Skin. Height, width and padding default to 24, 95 and 8 dp.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StickyLearnMoreSkin(
    val textColor: Color,
    val backgroundColor: Color,
    val buttonBorderColor: Color,
    val buttonBorderWidth: Dp,
    val textStyle: TextStyle,
    val shape: Shape,
    val height: Dp = 24.dp,
    val width: Dp = 95.dp,
    val padding: Dp = 8.dp,
) : Skin
