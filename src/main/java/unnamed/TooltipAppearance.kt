/*
 * Groups tooltip placement settings: the tooltip's alignment, its caret icon's horizontal
 * alignment, and optional caret padding.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment

/**
 * Defaults are top-centre alignment, a horizontally centred caret and no caret padding.
 */
data class TooltipAppearance(
    val alignment: Alignment = Alignment.TopCenter,
    val caretIconAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    val caretIconPadding: PaddingValues? = null,
)
