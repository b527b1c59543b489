/*
 * Describes how a badge is placed and drawn: its alignment in the parent, outer and icon sizes,
 * padding and clip shape. The styles form a closed set: a default preset, a centered preset and a
 * variant where the caller gives every value.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The base defaults put a 36dp circular badge with a 12dp icon at the bottom start, inset 8dp from
 * the start and bottom edges. Subclasses override only the properties they fix.
 */
sealed class BadgeStyle3(
    open val alignment: Alignment = Alignment.BottomStart,
    open val badgeSize: Dp = 36.dp,
    open val iconSize: Dp = 12.dp,
    open val paddingValues: PaddingValues = PaddingValues(start = 8.dp, bottom = 8.dp),
    open val shape: Shape = CircleShape
) {
    /**
     * Custom badge style
     */
    data class Custom(
        override val alignment: Alignment,
        override val badgeSize: Dp,
        override val iconSize: Dp,
        override val paddingValues: PaddingValues,
        override val shape: Shape
    ) : BadgeStyle3(alignment, badgeSize, iconSize, paddingValues, shape)

    /**
     * Default preset badge style
     */
    object DefaultBadgeStyle : BadgeStyle3()

    /**
     * Preset badge style placed in the center.
     */
    data class Center(
        override val badgeSize: Dp = 24.dp,
        override val iconSize: Dp = 12.dp,
        override val shape: Shape = CircleShape
    ) : BadgeStyle3(
        alignment = Alignment.Center,
        iconSize = iconSize,
        paddingValues = PaddingValues(0.dp, 0.dp),
        shape = shape
    )
}
