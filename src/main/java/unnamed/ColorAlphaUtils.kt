package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Boosts a color's alpha in proportion to the blur radius, capped at fully opaque.
 *
 * @param color Base color to process
 * @param blurRadius Blur radius; a radius of 72 doubles the alpha
 * @return Modified color value with the boosted alpha
 */
@Suppress("MagicNumber")
internal fun scaleAlpha(color: Color, blurRadius: Dp): Color =
    color.copy(
        alpha = (color.alpha * (1f + blurRadius.value / 72f)).coerceAtMost(1f),
    )

/**
 * Boosts the alpha of a color tint for the given blur radius.
 *
 * @receiver HazeTint to process; tints with a brush are returned unchanged
 * @param blurRadius Blur radius; NaN falls back to [ShimmerDefaults.DefaultBlurRadius]
 * @return Modified tint with the boosted alpha
 */
internal fun HazeTint.applyAlpha(blurRadius: Dp): HazeTint =
    when {
        // Brush tints are left as they are
        brush != null -> this
        else -> {
            // A NaN radius would make the scaled alpha NaN. With the 20.dp default, alpha 0.3
            // becomes 0.3 * (1 + 20/72), about 0.38.
            val safeRadius = if (blurRadius.value.isNaN()) ShimmerDefaults.DefaultBlurRadius else blurRadius
            copy(color = scaleAlpha(color, safeRadius))
        }
    }
