/*
 * Holds a page background: a base color plus an optional scaled drawable and overlay brush.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

data class PageBackground(
    val color: Color, val drawableResId: Int? = null, val drawableContentScale: ContentScale = ContentScale.Crop, val overlay: Brush? = null
)
