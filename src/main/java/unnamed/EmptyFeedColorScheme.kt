/*
 * Pairs the colors for an empty feed's title and description.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class EmptyFeedColorScheme(
    val title: Color,
    val description: Color,
)
