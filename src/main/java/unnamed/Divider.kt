/*
 * Holds a divider's thickness and color as one immutable value.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Divider(
    val width: Dp,
    val color: Color
)
