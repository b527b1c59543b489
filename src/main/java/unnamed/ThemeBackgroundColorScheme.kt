/*
 * Groups a header title color with the lightBlue, dark and oscars gradient schemes.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ThemeBackgroundColorScheme(
    val headerTitle: Color,
    val lightBlue: GradientColorScheme,
    val dark: GradientColorScheme,
    val oscars: GradientColorScheme
)
