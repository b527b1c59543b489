/*
 * Holds a color and a text style, usable wherever a Skin is expected.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class CastDeviceInfoControlSkin(
    val color: Color,
    val style: TextStyle,
) : Skin
