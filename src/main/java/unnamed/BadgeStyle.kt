package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * A text badge's look as its callers read it (`AbcTextBadge`, the stacked card's thumbnail, the
 * playlist entry's duration badge): where it sits on the image, its text, the padding outside and
 * inside its shape, and the gap between its content and its text.
 */
data class BadgeStyle(
    val alignment: Alignment,
    val textStyle: TextStyle3,
    val outerPadding: PaddingValues,
    val innerPadding: PaddingValues,
    val shape: Shape,
    val spacing: Dp,
)
