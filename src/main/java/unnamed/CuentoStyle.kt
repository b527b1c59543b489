package unnamed

import androidx.compose.ui.text.TextStyle

/**
 * The text and card styles of one window width class; [CuentoApplicationTheme] provides the one that fits
 * the window.
 */
interface CuentoStyle {
    val defaultTextStyle: TextStyle

    val cardStyle: CuentoCardStyle
}
