/*
 * Bundles a badge's text style with an optional shape and border, which default to a square,
 * borderless box.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PurchaseBadgeStyle(
    val textStyle: TextStyle3,
    val shape: Shape = RectangleShape,
    val borderWidth: Dp = 0.dp
)
