package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Sealed class of shimmer effect values.
 */
public sealed class ShimmerValue {
    /**
     * A shimmer value holding a single color.
     * @property color The color value
     */
    public data class ColorValue(val color: Color) : ShimmerValue()
}
