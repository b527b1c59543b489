/*
 * Wraps one Compose Color, named content, as an immutable value with data-class equality.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class EmptyComponentColorScheme(
    val content: Color,
)
