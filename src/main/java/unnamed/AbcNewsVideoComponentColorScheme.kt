/*
 * Groups the colors for a video component's title, subtitle, thumbnail, placeholder tint, show
 * more/less control and play button; the duration text uses CuentoBackgroundContentColor rather
 * than a single Color.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AbcNewsVideoComponentColorScheme(
    val title: Color,
    val subtitle: Color,
    val durationText: CuentoBackgroundContentColor,
    val thumbnailBackground: Color,
    val thumbnailPlaceHolderColorTint: Color,
    val showMoreLess: Color,
    val playButtonBackGround: Color,
)
