/*
 * Groups the background, content and overlay colors as one immutable value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AbcNewsVideoCtaButtonComponentColorScheme(
    val backgroundColor: Color,
    val contentColor: Color,
    val overlayColor: Color
)
