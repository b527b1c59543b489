/*
 * Groups the paddings, text styles, sizes, shape and spacing for laying out a scheduled airing's
 * program time label and title.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class AbcScheduledAiringStyle(
    val containerPadding: PaddingValues,
    val programTime: TextStyle3,
    val programTimeWidth: Dp,
    val programTimeHeight: Dp,
    val programTimeShape: Shape,
    val programTimePadding: PaddingValues,
    val title: TextStyle3,
    val contentSpacing: Dp
)
