package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/**
 * The ripple's colour and alpha that [CuentoApplicationTheme] hands to the indication and the
 * ripple configuration.
 */
data class CuentoRippleColor(
    val color: Color,
    val alpha: RippleAlpha,
)
