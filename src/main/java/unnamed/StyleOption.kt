package unnamed

import androidx.compose.ui.graphics.Shape

/** A box's decorations: `ViewStyleConfiguration.decorations` lists them among the layout options ([TextLayoutOption]). */
sealed class StyleOption : TextLayoutOption() {

    /** Blurs the box's content by [opacity] dp (none at 0). */
    data class OpacitySpec(val opacity: Float) : StyleOption()

    /** A drop shadow: its blur [radius] and spread ([offset]) in dp, and its colour. */
    data class ShadowSpec(val radius: Float, val color: ShimmerValue, val offset: Float) : StyleOption()

    /** The elevation (in dp) the box's layer casts its shadow at. */
    data class RadiusSpec(val radius: Float) : StyleOption()

    /** The shape the box is clipped, filled and bordered to. */
    sealed class ShapeSpec : StyleOption() {
        data object Circle : ShapeSpec()

        /** Corners rounded by the given dp each. */
        data class Rounded(
            val topStart: Float,
            val topEnd: Float,
            val bottomEnd: Float,
            val bottomStart: Float,
        ) : ShapeSpec()

        data object Rectangle : ShapeSpec()

        data class Custom(val shape: Shape) : ShapeSpec()
    }
}
