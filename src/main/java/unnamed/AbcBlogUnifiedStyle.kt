/*
 * Bundles the text styles, paddings and sizes of one component style for a titled list of
 * timestamped entries.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Only thumbnailShape has a default, Colors2.defaultShape(), evaluated per instance.
 */
data class AbcBlogUnifiedStyle(
    val title: TextStyleSpec3,
    val entriesPadding: PaddingValues,
    val entryTimestamp: TextStyleSpec3,
    val entryContentSpacing: Dp,
    val entryDotSize: Dp,
    val entryLineSize: Dp,
    val entryTitle: TextStyleSpec3,
    val entryTitlePadding: PaddingValues,
    val cardBadges: AbcCardBadgesStyle,
    val metadata: TextStyleSpec3,
    val thumbnailShape: Shape = Colors2.defaultShape(),
) : ComponentStyle
