/*
 * Groups the five colors used to draw a progress badge, indicator, background and track.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ProgressColorScheme(
    val progressBadgeText: Color,
    val progressBadgeIconTint: Color,
    val progressIndicator: Color,
    val progressBackground: Color,
    val progressTrack: Color
)
