/*
 * Holds a color pair; the disabled color defaults to the enabled one.
 */
package unnamed

import androidx.compose.ui.graphics.Color

public data class CuentoInteractiveColor(
    val enabled: Color,
    val disabled: Color = enabled
)
