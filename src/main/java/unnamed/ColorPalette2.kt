package unnamed

import androidx.compose.ui.graphics.Color

object ColorPalette2 {
    /**
     * Unspecified: content given no colour of its own takes the local content colour.
     */
    fun defaultColors(): Color = Color.Unspecified
}
