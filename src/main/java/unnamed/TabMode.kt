/*
 * Tab row layout choice: fixed, or scrollable with a given edge padding.
 */
package unnamed

import androidx.compose.ui.unit.Dp

sealed class TabMode {
    data object Fixed : TabMode()

    data class Scrollable(
        val edgePadding: Dp
    ) : TabMode()
}
