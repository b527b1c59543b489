/*
 * Bundles the text and background colors, text style and shape for a marker skin, sized 24 dp high
 * by 31 dp wide unless overridden.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AdMarkerSkin(
    val textColor: Color,
    val backgroundColor: Color,
    val textStyle: TextStyle,
    val shape: Shape,
    val height: Dp = 24.dp,
    val width: Dp = 31.dp
) : Skin
