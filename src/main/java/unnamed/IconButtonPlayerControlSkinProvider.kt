/*
 * Builds the skin for an icon button player control: createSkin copies the icon, sizes and
 * background settings into an IconButtonPlayerControlSkin unchanged, and works out only the tint
 * color from the color sets passed in.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Provides the skin of an icon button player control.
 *
 * Without an explicit [color], the color comes from [useCustomColors], or else from the player's colors.
 */
data class IconButtonPlayerControlSkinProvider(
    override val skinKey: String,
    val icon: Int,
    val color: Color? = null,
    val size: Dp = 44.dp,
    val iconSize: Dp = 24.dp,
    val backgroundColor: Color = Color.Transparent,
    val backgroundShape: Shape = RectangleShape,
    val useCustomColors: ColorPolicy? = null,
) : SeekBarControl {
    override fun createSkin(
        playerColors: ColorSet,
        colorScheme: ThreeColorState,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerShapes,
    ): IconButtonPlayerControlSkin {
        return IconButtonPlayerControlSkin(
            icon = icon,
            color = when {
                // An explicit color wins even when useCustomColors is also set.
                color != null -> color
                useCustomColors != null -> {
                    // Used as an expression without else, this when must name every ColorPolicy
                    // value, so a new value needs a branch here.
                    when (useCustomColors) {
                        // OVERFLOW takes the middle color of the three-color state, while STICKY
                        // takes the sticky scheme's single color.
                        ColorPolicy.OVERFLOW -> colorScheme.midColor
                        ColorPolicy.STICKY -> stickyColorScheme.color
                    }
                }

                else -> playerColors.fallback()
            },
            size = size,
            iconSize = iconSize,
            backgroundColor = backgroundColor,
            backgroundShape = backgroundShape,
        )
    }
}
