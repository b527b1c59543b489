/*
 * Styles a sticky replay button; only iconColor is required, with a 44dp button and 22dp icon by
 * default.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class StickyReplaySkin(
  val iconColor: Color,
  val icon: Int = DrawableResourceIds.icon_replay,
  val size: Dp = 44.dp,
  val backgroundColor: Color = ColorPalette2.getColor(),
  val iconSize: Dp = 22.dp
) : Skin
