/*
 * Immutable styling values for a card: border width, shape and elevation, each with a default.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("unused")
data class CuentoCardStyle(
    val borderSize: Dp = 0.dp,
    val shape: Shape = ShapeDefaults.medium,
    val cardElevation: CuentoElevationStyle = CuentoElevationStyle()
)
