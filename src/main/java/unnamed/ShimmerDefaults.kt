/*
 * Supplies a default blur radius, edge shape and tint for a shimmer effect; createEffect derives
 * its tint from the color through createBrush unless one is given.
 */
package unnamed

import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public object ShimmerDefaults {

    public val DefaultBlurRadius: Dp = 20.dp

    public val DefaultShape: BlurredEdgeTreatment = BlurredEdgeTreatment.Rectangle

    internal fun shouldAnimate(): Boolean =
        isShimmerAnimationSupported()

    public fun createEffect(
        color: Color,
        brush: HazeTint = createBrush(color),
        blurRadius: Dp = DefaultBlurRadius,
        alpha: Float = 0.15f,
    ): ColorStyle =
        ColorStyle(color, brush, blurRadius, alpha)

    /**
     * An unspecified color passes through unchanged; any other keeps 70% of its alpha, so alpha
     * 0.5 becomes 0.35.
     */
    public fun createBrush(color: Color): HazeTint =
        HazeTint(if (color.isSpecified) color.copy(alpha = color.alpha * 0.7f) else color)
}
