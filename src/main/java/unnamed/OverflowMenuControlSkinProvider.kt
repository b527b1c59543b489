package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The overall visual configuration of the overflow menu control.
 *
 * @property icon The control icon to display.
 * @property iconTint The colour to apply to the
 * [icon] image.
 * @property textColor The [Color] of the control's text.
 * @property textStyle The [TextStyle] of the control's text.
 * @property height The height of the control visual.
 */
class OverflowMenuControlSkinProvider(
    override val skinKey: String,
    val icon: Int,
    val iconTint: Color? = null,
    val textColor: Color? = iconTint,
    val textStyle: TextStyle? = null,
    val height: Dp = 48.dp
) : SeekBarControl {
    /**
     * A null field falls back to player-wide styling: tint and text color to
     * threeColorState.midColor, text style to playerTextStyles.controlTextStyle. textColor
     * defaults to iconTint, so setting only iconTint colors the text too. Leaving both null gives
     * both midColor.
     */
    override fun createSkin(
        colorSet: ColorSet,
        threeColorState: ThreeColorState,
        stickyColorScheme: StickyColorScheme,
        playerTextStyles: PlayerTextStyles,
        playerShapes: PlayerShapes
    ): OverflowMenuControlSkin {
        return OverflowMenuControlSkin(
            icon = icon,
            iconTint = iconTint ?: threeColorState.midColor,
            textColor = textColor ?: threeColorState.midColor,
            textStyle = textStyle ?: playerTextStyles.controlTextStyle,
            height = height
        )
    }

    /**
     * Compares the raw constructor values, not the resolved ones. A provider with a null tint is
     * therefore unequal to one whose tint happens to equal the fallback.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverflowMenuControlSkinProvider) return false

        if (skinKey != other.skinKey) return false
        if (icon != other.icon) return false
        if (iconTint != other.iconTint) return false
        if (textColor != other.textColor) return false
        if (textStyle != other.textStyle) return false
        if (height != other.height) return false

        return true
    }

    /**
     * A null field hashes to 0, consistent with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = skinKey.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (iconTint?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (textStyle?.hashCode() ?: 0)
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverflowMenuControlSkinProvider(skinKey=$skinKey, icon=$icon, iconTint=$iconTint, textColor=$textColor, textStyle=$textStyle, height=$height)"
    }
}
