/*
 * Holds the display settings for a shimmer loading view, with defaults of width 100, no gradient
 * colors, a transparent background and a rectangular shape.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

data class ShimmerLoadingViewContentConfiguration(
    val width: Int = 100,
    val gradientColors: List<*> = emptyList<Any?>(),
    val backgroundColor: Color = Color.Transparent,
    val shape: Shape = RectangleShape,
)
