package unnamed

import androidx.compose.ui.graphics.Color

/** A card badge's colours (CardBadge): its fill and text, and those of the extra segment beside it. */
data class BadgeColor(
    val background: Color,
    val textColor: Color,
    val extraBackground: Color,
    val extraTextColor: Color,
)
