/*
 * Holds one elevation per interaction state; by default only the focused, hovered and dragged
 * states lift above zero.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CuentoElevationStyle(
    val defaultElevation: Dp = 0.dp,
    val pressedElevation: Dp = 0.dp,
    val focusedElevation: Dp = 1.dp,
    val hoveredElevation: Dp = 1.dp,
    val draggedElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp,
)
