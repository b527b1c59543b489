/*
 * Holds the primary and secondary text colours for a module header.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AppOnlyModuleHeaderColorScheme(val primaryText: Color, val secondaryText: Color)
