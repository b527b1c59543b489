/*
 * Groups the background, tile background and icon colors used together in one scheme.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class NotYetProjectedColorScheme(
    val background: Color,
    val tileBackground: Color,
    val iconColor: Color
)
