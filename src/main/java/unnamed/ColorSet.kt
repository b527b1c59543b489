package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The player skin theme's colours, as the skin providers read them: the colour of a control's icon
 * when the control gives none (`fallback`, `iconColor`).
 */
class ColorSet(private val iconColor: Color) {
    fun fallback(): Color = iconColor

    fun iconColor(): Color = iconColor
}
