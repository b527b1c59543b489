package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Style data class used to configure the badges of a card
 *
 * @property labelBadge defines the style for the label badge
 * @property topicBadge defines the style for the topic badge
 * @property exclusiveBadge defines the style for the exclusive badge
 * @property contentSpacing defines the spacing between badges
 */
internal data class AbcCardBadgesStyle(
    val labelBadge: CardBadgeStyle,
    val topicBadge: CardBadgeStyle,
    val exclusiveBadge: CardBadgeStyle,
    val contentSpacing: Dp
)
