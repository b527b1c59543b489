/*
 * Holds the single header text color for styling a lead card.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AbcLeadCardColorScheme(
    val headerText: Color
)
