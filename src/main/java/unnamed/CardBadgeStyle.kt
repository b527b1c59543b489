/*
 * Groups the text styles, shapes, paddings, spacing and heights of a card badge into one immutable
 * value.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Each main setting has an extra counterpart, except the spacing and the two heights.
 */
data class CardBadgeStyle(
  val text: TextStyle3,
  val extra: TextStyle3,
  val shape: Shape,
  val extraShape: Shape,
  val innerPadding: PaddingValues,
  val extraInnerPadding: PaddingValues,
  val contentSpacing: Dp,
  val iconHeight: Dp,
  val height: Dp,
)
