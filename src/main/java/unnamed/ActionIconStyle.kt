/*
 * Holds the size and padding used to draw an action icon, with a custom string form.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class ActionIconStyle(
    val size: Dp,
    val padding: PaddingValues,
) {

    override fun toString(): String {
        return "AbcActionIconStyle(size=$size, padding=$padding)"
    }
}
