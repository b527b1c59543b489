/*
 * Pairs a foreground color with an optional background, which defaults to Color.Unspecified.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class CuentoBackgroundContentColor(
    val foreground: Color,
    val background: Color = Color.Unspecified,
)
