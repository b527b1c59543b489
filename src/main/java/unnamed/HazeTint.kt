/*
 * Describes a tint as a color or a brush drawn with a blend mode that defaults to SrcOver;
 * isSpecified is true when the color is specified or a brush is present.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified

@Immutable
data class HazeTint(
    val color: Color,
    val blendMode: BlendMode = DefaultBlendMode,
    val brush: Brush? = null
) {
    constructor(color: Color, blendMode: BlendMode = DefaultBlendMode) : this(color, blendMode, null)

    companion object {
        /**
         * Default [BlendMode] to use with tint.
         */
        val DefaultBlendMode: BlendMode = BlendMode.SrcOver
        // Neither color nor brush is set, so isSpecified() returns false for this value.
        val Default: HazeTint = HazeTint(color = Color.Unspecified, blendMode = BlendMode.SrcOver, brush = null)
    }
    fun isSpecified(): Boolean {
        return color.isSpecified || brush != null
    }
}
