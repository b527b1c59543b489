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
    public data class ColorValue(val color: Color) : ShimmerValue() {
        /** The compiled form, as the Java makers call it: the colour's packed value, and a marker. */
        constructor(color: Long, marker: Any?) : this(Color(color.toULong()))
    }
}
