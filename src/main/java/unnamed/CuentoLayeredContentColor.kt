/*
 * Pairs a layer Color with a CuentoBackgroundContentColor; equality compares both.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class CuentoLayeredContentColor(val layer: Color, val content: CuentoBackgroundContentColor)
