package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A card's background and shadow colours; the border is left unspecified unless given.
 */
data class CardBackground(
    val cardBackground: Color,
    val shadow: Color,
    val border: Color = Color.Unspecified,
)
