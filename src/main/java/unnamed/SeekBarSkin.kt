/*
 * Holds the styling for a seek bar: thumb, track and ad colors in their inactive and active
 * states, a corner radius, and the progress text color and style. It implements Skin and acts as a
 * value type, with equality, hashing and printing all built from the same eight fields, so equal
 * skins hash alike.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Every parameter except sliderCornerRadius is required; that one defaults to 2 dp.
 */
internal class SeekBarSkin(
    sliderThumbColor: Color,
    inactiveTrackColor: Color,
    activeTrackColor: Color,
    inactiveAdColor: Color,
    activeAdColor: Color,
    sliderCornerRadius: Dp = Dp(2.0f),
    progressTextColor: Color,
    progressTextStyle: TextStyle
) : Skin {

    final val sliderThumbColor: Color = sliderThumbColor
    final val inactiveTrackColor: Color = inactiveTrackColor
    final val activeTrackColor: Color = activeTrackColor
    final val inactiveAdColor: Color = inactiveAdColor
    final val activeAdColor: Color = activeAdColor
    final val sliderCornerRadius: Dp = sliderCornerRadius
    final val progressTextColor: Color = progressTextColor
    final val progressTextStyle: TextStyle = progressTextStyle

    /**
     * Compares the fields in declaration order and stops at the first difference, so two skins
     * that differ only in progressTextStyle pass all seven earlier checks before failing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeekBarSkin) {
            return false
        }
        if (this.sliderThumbColor != other.sliderThumbColor) {
            return false
        }
        if (this.inactiveTrackColor != other.inactiveTrackColor) {
            return false
        }
        if (this.activeTrackColor != other.activeTrackColor) {
            return false
        }
        if (this.inactiveAdColor != other.inactiveAdColor) {
            return false
        }
        if (this.activeAdColor != other.activeAdColor) {
            return false
        }
        if (this.sliderCornerRadius != other.sliderCornerRadius) {
            return false
        }
        if (this.progressTextColor != other.progressTextColor) {
            return false
        }
        if (this.progressTextStyle != other.progressTextStyle) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * matters: with hashes 1 and 2 for the first two colors, the running value after two fields is
     * 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = this.sliderThumbColor.hashCode()
        result = 31 * result + this.inactiveTrackColor.hashCode()
        result = 31 * result + this.activeTrackColor.hashCode()
        result = 31 * result + this.inactiveAdColor.hashCode()
        result = 31 * result + this.activeAdColor.hashCode()
        result = 31 * result + this.sliderCornerRadius.hashCode()
        result = 31 * result + this.progressTextColor.hashCode()
        result = 31 * result + this.progressTextStyle.hashCode()
        return result
    }

    override fun toString(): String {
        val thumbColor = this.sliderThumbColor.toString()
        val inactiveTrack = this.inactiveTrackColor.toString()
        val activeTrack = this.activeTrackColor.toString()
        val inactiveAd = this.inactiveAdColor.toString()
        val activeAd = this.activeAdColor.toString()
        val cornerRadius = this.sliderCornerRadius.toString()
        val textColor = this.progressTextColor.toString()
        // progressTextStyle is concatenated directly, which calls its toString the same way as the
        // explicit calls above.
        val textStyle = this.progressTextStyle
        return "SeekBarSkin(sliderThumbColor=" + thumbColor + ", inactiveTrackColor=" + inactiveTrack + ", activeTrackColor=" + activeTrack + ", inactiveAdColor=" + inactiveAd + ", activeAdColor=" + activeAd + ", sliderCornerRadius=" + cornerRadius + ", progressTextColor=" + textColor + ", progressTextStyle=" + textStyle + ")"
    }
}
