/*
 * Sets the fixed height of a top overlay container.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class TopOverlayContainerStyle(
    val containerHeight: Dp,
)
