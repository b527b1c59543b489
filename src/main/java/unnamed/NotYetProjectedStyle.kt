/*
 * Groups the height, paddings, shapes, icon sizes and column count used to draw one
 * not-yet-projected layout, so the whole look can be passed or copied as a single value.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class NotYetProjectedStyle(
    val height: Dp,
    val contentPadding: PaddingValues,
    val titleStyleId: String,
    val iconSize: Dp,
    val paragraphIconPadding: Dp,
    val columnCount: Int,
    val expandedContentPadding: PaddingValues,
    val expandedContentItemPadding: PaddingValues,
    val expandedContentItemSpacing: Dp,
    val expandedContentShape: Shape,
    val expandedContentMinHeight: Dp,
    val titleShapeCollapsed: Shape,
    val titleShapeExpanded: Shape,
    val expandedSectionShape: Shape,
)
