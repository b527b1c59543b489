/*
 * Holds three Dp sizes: divider padding, compact padding and divider thickness.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class EpgModuleStyle(
    val dividerPadding: Dp,
    val compactPadding: Dp,
    val dividerThickness: Dp,
)
