package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * A [Skin] containing styling configuration for a seek bar control.
 *
 * @property sliderBackgroundColor The background color of the slider bar.
 * @property sliderBarShape The [Shape] to be used for the seek bar.
 * @property sliderThumbShape The [Shape] of the seek bar's thumb element.
 * @property liveTextColor The [Color] of the text rendered on the seek bar
 * label for a live stream.
 * @property liveTextStyle The [TextStyle] of the text rendered on the seek bar
 * label for a live stream.
 */
class LinearSeekBarSkin(
    val sliderBackgroundColor: Color,
    val sliderBarShape: Shape,
    val sliderThumbShape: Shape,
    val liveTextColor: Color,
    val liveTextStyle: TextStyle,
) : Skin {
    /**
     * Equality is by value across all five styling fields, so two skins built separately with the
     * same colors, shapes and text style compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearSeekBarSkin) return false

        if (sliderBackgroundColor != other.sliderBackgroundColor) return false
        if (sliderBarShape != other.sliderBarShape) return false
        if (sliderThumbShape != other.sliderThumbShape) return false
        if (liveTextColor != other.liveTextColor) return false
        if (liveTextStyle != other.liveTextStyle) return false

        return true
    }

    /**
     * Uses the same five fields as equals, so skins that compare equal also hash equal and work as
     * map keys or remembered values.
     */
    override fun hashCode(): Int {
        var result = sliderBackgroundColor.hashCode()
        result = 31 * result + sliderBarShape.hashCode()
        result = 31 * result + sliderThumbShape.hashCode()
        result = 31 * result + liveTextColor.hashCode()
        result = 31 * result + liveTextStyle.hashCode()
        return result
    }

    /**
     * Every field is printed, so skins that differ only in a shape or text style still read
     * differently.
     */
    override fun toString(): String {
        return "LinearSeekBarSkin(sliderBackgroundColor=$sliderBackgroundColor, sliderBarShape=$sliderBarShape, sliderThumbShape=$sliderThumbShape, liveTextColor=$liveTextColor, liveTextStyle=$liveTextStyle)"
    }
}
