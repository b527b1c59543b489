package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Controls the visual treatment of the availability badge.
 */
data class CuentoAvailabilityBadgeStyle(
    val alignment: Alignment = Alignment.BottomStart,
    val textStyle: TextStyle3,
    val outerPadding: PaddingValues = PaddingValues(0.dp),
    val innerPadding: PaddingValues = PaddingValues(0.dp),
    val backgroundShape: Shape = RectangleShape,
)
