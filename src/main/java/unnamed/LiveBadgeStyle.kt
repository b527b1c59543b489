package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Data class, so equality and copy cover all four fields, iconResId included.
 */
data class LiveBadgeStyle(
    val text: String,
    val color: Color,
    val textStyle: TextStyleSpec,
    val iconResId: Int,
)
