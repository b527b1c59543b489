package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/**
 * A container's background: a colour, optionally a drawable painted over it and a brush drawn over
 * both (see `Modifier.background(colors, shape)`).
 */
data class ContainerColors(
    val backgroundColor: Color,
    @DrawableRes val imageRes: Int? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val brush: Brush? = null,
)
