package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The text style of a home popup, with the padding around its text.
 */
data class PopupTextStyle(
    val textStyle: TextStyle,
    val paddingValues: PaddingValues,
)

/**
 * A text drawn in a popup text style: the style's padding around it, then its text style.
 */
@Composable
fun BlogText(
    modifier: Modifier = Modifier,
    text: String,
    style: PopupTextStyle,
    color: Color,
) {
    Text(
        text = text,
        modifier = modifier.padding(style.paddingValues),
        color = color,
        style = style.textStyle,
    )
}
