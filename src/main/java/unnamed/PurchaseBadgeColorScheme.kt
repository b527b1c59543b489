/*
 * Holds the text and border colors for a purchase badge; both default to white.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class PurchaseBadgeColorScheme(
    val textColor: Color = Color.White,
    val borderColor: Color = Color.White
)
