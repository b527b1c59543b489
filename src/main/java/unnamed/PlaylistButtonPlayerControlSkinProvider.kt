/*
 * Builds the player-control skin for a playlist button from a fixed icon and sizes.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * padding holds a dimension resource ID, not a size.
 */
data class PlaylistButtonPlayerControlSkinProvider(
    override val skinKey: String,
    @DrawableRes val icon: Int,
    val color: Color? = null,
    val size: Dp = Dp(44f),
    val iconSize: Dp = Dp(24f),
    val padding: Int = R.dimen.default_icon_padding
) : SeekBarControl {
    override fun createSkin(
        colorSet: ColorSet,
        shadowColorStateList: ThreeColorState,
        stickyColorScheme: StickyColorScheme,
        playerTextStyles: PlayerTextStyles,
        playerShapes: PlayerShapes,
    ): ButtonControlSkin {
        // An explicit color overrides the color set's icon color, and the other style inputs go
        // unused.
        return ButtonControlSkin(
            icon = icon,
            color = color ?: colorSet.iconColor(),
            iconSize = iconSize,
            size = size,
            padding = padding
        )
    }
}
