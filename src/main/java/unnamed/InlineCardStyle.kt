/*
 * Holds the styling values for an inline card, from metadata text style and paddings to badge
 * styles, divider thickness and layout variant; as a data class it gets equals, hashCode and copy
 * from all eleven properties.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class InlineCardStyle(
    val metadata: TextStrikeSwipeParamsComponent.TextStyle,
    val metaDataPaddingValues: PaddingValues,
    val mediaBadge: BadgeStyle,
    val stateBadge: StateBadgeStyle,
    val durationBadge: DurationBadgeStyle,
    val dividerThickness: Dp,
    val footerPadding: PaddingValues,
    val cardBadgesStyle: CardBadgesStyle,
    val titlePadding: PaddingValues,
    val layout: InlineCardLayoutVariantStyle,
    val layoutSizeVariants: Map<@Composable (@Composable () -> Unit) -> Unit, @Composable (@Composable RowScope.() -> Unit) -> Unit>,
) : StyleContract
