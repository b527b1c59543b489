/*
 * Colours for sections; by default the background is `Color.Transparent`, so nothing is drawn
 * behind them.
 */
package unnamed

import androidx.compose.ui.graphics.Color

internal data class SectionsColorScheme(
    val background: Color = Color.Transparent,
)
