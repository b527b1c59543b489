package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The skin of an icon button player control, as [IconButtonPlayerControlSkinProvider] resolves it. */
data class IconButtonPlayerControlSkin(
    val icon: Int,
    val color: Color,
    val size: Dp,
    val iconSize: Dp,
    val backgroundColor: Color,
    val backgroundShape: Shape,
) : Skin
