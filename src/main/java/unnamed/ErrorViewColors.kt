/*
 * Holds title and body colors for an error view display.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ErrorViewColors(
    val titleColor: Color,
    val bodyColor: Color,
) {
    override fun toString(): String = "CuentoErrorViewColor(title=$titleColor, body=$bodyColor)"
}
