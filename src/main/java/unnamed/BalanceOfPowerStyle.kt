/*
 * Holds the styling for one element: an outline shape, outer padding, separate padding for
 * leading, trailing and center sections, and an image width in Dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

public data class BalanceOfPowerStyle(
    public val shape: Shape,
    public val padding: PaddingValues,
    public val leading: SectionPadding,
    public val trailing: SectionPadding,
    public val center: SectionPadding,
    public val imageWidth: Dp,
) {
    /**
     * Replaces the data class default text, listing all six properties in declaration order after
     * a fixed prefix.
     */
    override fun toString(): String {
        return "AbcBalanceOfPowerStyle(shape=" + shape + ", padding=" + padding + ", leading=" + leading +
            ", trailing=" + trailing + ", center=" + center + ", imageWidth=" + imageWidth + ")"
    }
}
