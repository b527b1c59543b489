/*
 * Groups the width, height, corner shape and padding of the sort menu handle.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class SortMenuHandleStyle(
  val width: Dp,
  val height: Dp,
  val cornerShape: Shape,
  val padding: PaddingValues
)
