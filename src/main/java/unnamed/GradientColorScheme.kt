/*
 * Holds a pair of colors, a background and a glow, for gradients.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class GradientColorScheme(val background: Color, val glow: Color)
