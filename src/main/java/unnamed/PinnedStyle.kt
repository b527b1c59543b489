/*
 * Groups four Dp measurements for an outer box and its inner padding.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class PinnedStyle(
  val outerBoxSize: Dp,
  val outerBoxPadding: Dp,
  val outerBoxCorner: Dp,
  val padding: Dp,
)
