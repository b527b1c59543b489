/*
 * Groups the spacing and arrangement values for laying out a sticky player: paddings around
 * metadata, controls and ad controls, the learn-more control's bottom and end padding, and
 * horizontal arrangements for side controls that differ between portrait and landscape-or-tablet.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal data class StickyPlayerSkin(
    val bottomMetadataPadding: Dp = 4.dp,
    val topMetadataPadding: Dp = 8.dp,
    val startMetadataPadding: Dp = 8.dp,
    val endMetadataPadding: Dp = 8.dp,
    val bottomControlsPadding: Dp = 0.dp,
    val topControlsPadding: Dp = 0.dp,
    val startControlsPadding: Dp = 0.dp,
    val endControlsPadding: Dp = 0.dp,
    val topAdControlsPadding: Dp = 12.dp,
    val startAdControlsPadding: Dp = 12.dp,
    val learnMoreControlPaddingBottom: Dp = 8.dp,
    val playerControlsArrangementSpace: Dp = 0.dp,
    val learnMoreControlPaddingEnd: Dp = 8.dp,
    val sideControlsArrangementPortrait: Arrangement.Horizontal = Arrangement.SpaceBetween,
    val sideControlsArrangementLandscapeOrTablet: Arrangement.Horizontal = Arrangement.End,
    val playerControlsArrangement: Alignment.Horizontal = Alignment.CenterHorizontally,
)
