package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A card's container colour, enabled and disabled, and its border colour (none unless given).
 */
data class CardBackground(
    val containerColor: Color,
    val disabledContainerColor: Color,
    val borderColor: Color = Color.Transparent,
)
