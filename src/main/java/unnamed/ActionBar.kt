/*
 * Groups the styling for an action bar: a button style, the selected-options text style, padding,
 * and content spacing that defaults to 0.dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public data class ActionBar(
    val button: CuentoButtonStyle,
    val contentSpacing: Dp = 0.dp,
    val selectedOptionsText: TextStyle3,
    val padding: PaddingValues
)
