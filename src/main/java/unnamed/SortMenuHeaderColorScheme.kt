package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Defines the color scheme for the sort menu header.
 *
 * @property title The color for the title.
 * @property handle The color for the handle.
 */
public data class SortMenuHeaderColorScheme(
    val title: Color,
    val handle: Color
)
