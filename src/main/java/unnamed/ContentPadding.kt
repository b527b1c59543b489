package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours of a container and of the content drawn on it.
 */
data class ContentPadding(
    val containerColor: Color,
    val contentColor: Color,
)
