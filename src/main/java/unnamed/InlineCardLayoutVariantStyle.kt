/*
 * Holds the spacing, card style, image width and shape, title text style and padding for an inline
 * card layout variant.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal data class InlineCardLayoutVariantStyle(
    val contentSpacing: Dp,
    val cardStyle: CuentoCardStyle,
    val imageWidth: Dp,
    val imageRadius: Shape,
    val title: TextStyle3,
    val contentPadding: PaddingValues,
)
