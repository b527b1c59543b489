package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The color scheme of an article embed.
 *
 * @param title Sets the color of the embed title.
 * @param description Sets the color of the embed description.
 * @param metadata Sets the color of the embed metadata.
 * @param thumbnailContentColor The content color for the embed thumbnail.
 */
data class AbcArticleEmbedColorScheme(
        val title: Color,
        val description: Color,
        val metadata: Color,
        val thumbnailContentColor: CuentoBackgroundContentColor,
)
