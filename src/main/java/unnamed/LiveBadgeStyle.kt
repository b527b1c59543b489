/*
 * Groups a live badge's text, color, text style and icon resource id.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class LiveBadgeStyle(
    val text: String,
    val color: Color,
    val textStyle: TextStyle,
    val iconResId: Int,
)
