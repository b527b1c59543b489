package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A class that defines how replay component should be visually styled.
 *
 * @param textColor The color of the text.
 * @param textStyle The style of the text.
 */
data class ReplaySkin(
    val textColor: Color,
    val textStyle: TextStyle,
    @DrawableRes val icon: Int = R.drawable.icon_replay,
    val size: Dp = 44.dp,
    val iconColor: Color = textColor,
    val iconSize: Dp = 24.dp
) : Skin
