/*
 * Groups the colors of an immersive component; gradient entries may be null, and cardBadge falls
 * back to Color.Unspecified when not given.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ImmersiveComponentColorScheme(
    val title: Color,
    val secondaryText: Color,
    val metaData: Color,
    val badge: CuentoBackgroundContentColor,
    val iconTint: Color,
    val transitionButton: CuentoTransitionButtonColor,
    val gradientColors: List<Color?>,
    val cardBadge: Color = Color.Unspecified
)
