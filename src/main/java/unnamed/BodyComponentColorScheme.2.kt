/*
 * Groups three Compose colors as an immutable value implementing ColorScheme2.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class BodyComponentColorScheme(
    val content: Color,
    val textSpanStyle: Color,
    val showMoreLessText: Color,
) : ColorScheme2
