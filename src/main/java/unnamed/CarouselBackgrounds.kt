/*
 * Builds a background modifier from ContainerColors: it clips to a shape and fills with a solid
 * color, then layers an optional image and an optional brush on top. The public extension uses
 * composed because the builder calls painterResource, which needs composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource

@Composable
private fun ContainerColors.applyBackground(
  shape: Shape,
  modifier: Modifier,
): Modifier {
  // Clipping first keeps the color, image and brush all inside the shape.
  var result = modifier
    .clip(shape)
    .background(backgroundColor)
  if (imageRes != null) {
    result = result.paint(
      painterResource(imageRes!!),
      alignment = Alignment.Center,
      contentScale = contentScale,
    )
  }
  // This step is skipped when brush is null; otherwise the brush draws over the color and image.
  return result.ifNotNull(brush) { drawBrushBackground(it) }
}

fun Modifier.background(
  colors: ContainerColors,
  shape: Shape = RectangleShape,
) = composed {
  colors.applyBackground(shape, this)
}

// Fills the whole area with the brush, then draws the content on top of it.
private fun Modifier.drawBrushBackground(brush: Brush) = drawWithContent {
  drawRect(brush)
  drawContent()
}
