/*
 * Provides modifiers that paint a vertical gradient brush over composable content, with the
 * overlay variant simply delegating.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal fun Modifier.verticalGradientOverlay(colors: List<Color>): Modifier = verticalGradient(colors)

// Draws a vertical gradient on top of the content.
internal fun Modifier.verticalGradient(colors: List<Color>): Modifier = drawWithCache {
  // Built in the cache scope, so the brush is reused across redraws.
  val gradient = Brush.verticalGradient(colors)
  onDrawWithContent {
    drawContent()
    drawRect(brush = gradient)
  }
}
