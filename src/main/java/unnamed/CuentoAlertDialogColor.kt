/*
 * Groups four colors, and only icon has a default (Color.Unspecified).
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class CuentoAlertDialogColor(
    val container: Color,
    val icon: Color = Color.Unspecified,
    val title: Color,
    val primaryText: Color
)
