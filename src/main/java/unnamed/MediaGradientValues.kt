/*
 * Holds gradient settings for media; the defaults are centered, unpadded, without gradient colors
 * and with a transparent background.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class MediaGradientValues(
    val alignment: Alignment = Alignment.Center,
    val gradientVerticalPadding: Dp = 0.dp,
    val topColorList: List<Color> = emptyList(),
    val bottomColorList: List<Color> = emptyList(),
    val centeredGradientBackgroundColor: Color = Color.Transparent
)
