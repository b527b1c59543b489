/*
 * Layout values for a follow race card: paddings, content and party spacing, and card style.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

internal data class FollowRaceStyle(
    val contentPadding: PaddingValues,
    val contentInternalPadding: PaddingValues,
    val contentSpacing: Dp,
    val partySpacing: Dp,
    val card: CuentoCardStyle,
)
