/*
 * Holds the overall button size and the icon size for a player button.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class AbcPlayerButtonStyle(
    val size: Dp,
    val iconSize: Dp
)
