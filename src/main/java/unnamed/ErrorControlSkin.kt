/*
 * Holds the colors, text styles, button shape and sizes used to draw an error control with a
 * header, a message, a code and a button. Spacing, height and width have defaults, and the button
 * icon defaults to a retry drawable but may be null.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class ErrorControlSkin(
    val headerColor: Color,
    val headerStyle: TextStyle,
    val messageColor: Color,
    val messageStyle: TextStyle,
    val codeColor: Color,
    val codeStyle: TextStyle,
    val buttonIcon: Int? = DrawableResIds.icon_retry,
    val buttonBackgroundColor: Color,
    val buttonShape: Shape,
    val buttonTextColor: Color,
    val buttonTextStyle: TextStyle,
    val buttonMarginTop: Dp = 16.dp,
    val buttonHeight: Dp = 32.dp,
    val buttonIconSpace: Dp = 4.dp,
    val maxWidth: Dp = 275.dp,
    val textMarginTop: Dp = 8.dp,
) : Skin
