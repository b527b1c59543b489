/*
 * Immutable colours for an image's caption, credit and show-more/less text.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ImageComponentColorScheme(
    val caption: Color,
    val credit: Color,
    val showMoreLess: Color,
)
