/*
 * Pairs the text and icon colors for a sort menu item.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class SortMenuItemColorScheme(val text: Color, val icon: Color)
