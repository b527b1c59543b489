/*
 * Models the ways a surface can be filled as a sealed hierarchy, so a when over Background can be
 * exhaustive. Gradient and solid colors are ShimmerValue rather than plain colors.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor

sealed class Background {
    data class DrawableBackground(val resourceId: Int) : Background()

    data class LinearGradientBackground(
        val colors: List<ShimmerValue>,
        val angle: Float = 0f
    ) : Background()

    data class SolidColor(val color: ShimmerValue) : Background() {
        /**
         * Wraps a plain Compose color in ShimmerValue.ColorValue so callers need not build that
         * wrapper themselves.
         */
        constructor(color: ComposeColor) : this(ShimmerValue.ColorValue(color))
    }

    data object NoBackground : Background()

    data class RadialGradientBackground(
        val colors: List<ShimmerValue>,
        val stops: List<Float>?,
        val center: Offset,
        val radiusX: Float,
        val radiusY: Float
    ) : Background()
}
