/*
 * Holds the size and padding to apply to a styled icon.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class CuentoIconStyle(
        val size: Dp,
        val iconPadding: PaddingValues
)
