/*
 * Draws the badge title as text inside a clipped, colored shape, and draws nothing when the badge
 * is null or its type is not TITLE.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

@Composable
fun AvailabilityBadge(
  modifier: Modifier = Modifier,
  badge: AvailabilityBadge2?,
  backgroundColor: Color,
  textColor: Color,
  style: CuentoAvailabilityBadgeStyle
) {
  // Only title badges are rendered
  badge
    ?.takeIf { it.type == BadgeType.TITLE }
    ?.let {
    // The modifier order matters: outerPadding sits outside the clipped background, while
    // innerPadding sits inside it to space the text from the shape's edge.
    BlogText(
      modifier
        .padding(style.outerPadding)
        .clip(style.backgroundShape)
        .background(backgroundColor)
        .padding(style.innerPadding),
      it.title,
      style.textStyle,
      textColor
    )
  }
}
