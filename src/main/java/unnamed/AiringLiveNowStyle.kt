/*
 * Bundles Compose paddings, a logo size, two shapes beyond the container shape and two text styles
 * into one data class, which gives value equality and copy() for changing single fields.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class AiringLiveNowStyle(
    val containerPadding: PaddingValues,
    val logoSize: Dp,
    val logoPadding: PaddingValues,
    val titlePadding: PaddingValues,
    val title: TextStyle3,
    val liveNowPadding: PaddingValues,
    val liveNowInnerPadding: PaddingValues,
    val liveNowShape: Shape,
    val liveNow: TextStyle3,
    val shape: Shape,
)
