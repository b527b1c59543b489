/*
 * Pairs a close-button overlay's top padding with its height, both in Dp.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class CloseButtonOverlayConfiguration(
	val topPadding: Dp,
	val buttonHeight: Dp,
)
