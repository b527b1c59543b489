/*
 * Holds the padding, spacing and alignment values for a player's control and metadata groups.
 * Every field has a default, so callers override only what differs.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Being a data class, variants come from copy() with single fields changed. By default, transport
 * controls sit centred both ways with 20 dp between them, and experience controls align to the top
 * end.
 */
data class PrismPlayerSkin(
    val topControlsPaddingStart: Dp = 5.dp,
    val topControlsPaddingEnd: Dp = 5.dp,
    val topMetadataPaddingAll: Dp = 10.dp,
    val adControlsPaddingTop: Dp = 10.dp,
    val experienceControlsPaddingTop: Dp = 0.dp,
    val experienceControlsArrangement: Arrangement.Horizontal = Arrangement.End,
    val experienceControlsPosition: Alignment.Vertical = Alignment.Top,
    val infoControlPaddingBottom: Dp = 5.dp,
    val transportControlsArrangement: Arrangement.Horizontal = Arrangement.spacedBy(
        space = 20.dp, alignment = Alignment.CenterHorizontally
    ),
    val transportControlsPosition: Alignment.Vertical = Alignment.CenterVertically,
    val unifiedBottomControlPadding: Dp = 8.dp,
    val unifiedBottomControlSpacing: Dp = 8.dp,
    val bottomControlsPaddingHorizontal: Dp = 22.dp,
    val bottomMetadataPaddingAll: Dp = 12.dp,
    val learnMoreControlPaddingBottom: Dp = 16.dp,
    val titleBlockControlPadding: Dp = 36.dp
)
