/*
 * Draws text lines stacked top to bottom on one background that fills the width and wraps its
 * height to the lines. Each line is its own Text with the same padding and style, so the padding
 * repeats between lines. The caller's modifier is applied before the background and sizing. An
 * empty list emits nothing, not even the background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
public fun SubtitleLinesOverlay(
    lines: List<String>, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default, color: Color = Color.Black,
    textPadding: PaddingValues = PaddingValues(), cornerRadius: Dp? = null
) {
    // A null cornerRadius gives a plain rectangular background; any Dp rounds all four corners by
    // that radius.
    if (lines.isNotEmpty()) Column(
        modifier = modifier
            .then(if (cornerRadius != null) Modifier.background(color, RoundedCornerShape(cornerRadius)) else Modifier.background(color))
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) { lines.forEach { str -> Text(str, modifier = Modifier.padding(textPadding), style = style) } }
}
