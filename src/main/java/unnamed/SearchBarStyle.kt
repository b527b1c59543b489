/*
 * Holds a search bar's look. Every field has a default, so callers name only what differs: a
 * rectangular shape, unspecified height, default paddings and text, and a search drawable id.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class SearchBarStyle(
    val shape: Shape = RectangleShape,
    val height: Dp = Dp.Companion.Unspecified,
    val padding: CuentoPaddingValues = CuentoPaddingValues(),
    val contentPadding: CuentoPaddingValues = CuentoPaddingValues(),
    val text: TextStyle3 = TextStyle3(TextStyle.Companion.Default),
    val icon: Int = DrawableResourceIds5.icon_search_selected,
    val iconPadding: CuentoPaddingValues = CuentoPaddingValues()
)
