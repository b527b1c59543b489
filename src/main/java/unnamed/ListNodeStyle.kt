package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DividerDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Visual configuration for a list node. This groups all styling-only properties
 * (paddings, text styles, clips and divider).
 */
internal data class ListNodeStyle(
    val title: TextStyle3,
    val dividerPadding: PaddingValues,
    val listingStyle: TextStyle3,
    val listingIconSize: Dp,
    val listingIconAlignment: Alignment.Vertical,
    val verticalClips: Pair<Shape, Shape> = DefaultShapes.clipShape() to DefaultShapes.clipShape(),
    val dividerThickness: Dp = DividerDefaults.Thickness,
    val containerPadding: PaddingValues,
)
