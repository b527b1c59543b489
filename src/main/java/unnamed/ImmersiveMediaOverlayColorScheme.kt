/*
 * Holds the overlay colors for immersive media: title and subtitle text, top and bottom gradient
 * stops, and a centered gradient background. equals, hashCode and toString cover all five
 * properties in the same order, so schemes built from equal colors compare equal and hash alike.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class ImmersiveMediaOverlayColorScheme(
    val title: Color,
    val subTitle: Color,
    val topGradientColors: List<Color>,
    val bottomGradientColors: List<Color>,
    val centeredGradientBackgroundColor: Color
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmersiveMediaOverlayColorScheme) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        // List equality goes element by element in order, so the same colors reversed make a
        // different scheme.
        if (topGradientColors != other.topGradientColors) return false
        if (bottomGradientColors != other.bottomGradientColors) return false
        if (centeredGradientBackgroundColor != other.centeredGradientBackgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + topGradientColors.hashCode()
        result = 31 * result + bottomGradientColors.hashCode()
        result = 31 * result + centeredGradientBackgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "AbcImmersiveMediaOverlayColorScheme(title=$title, subTitle=$subTitle, topGradientColors=$topGradientColors, bottomGradientColors=$bottomGradientColors, centeredGradientBackgroundColor=$centeredGradientBackgroundColor)"
    }
}
