package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * The subtitle lines on screen, one under the other in one text (nothing when there are none).
 * Written from its caller (`renderSubtitle`).
 */
@Composable
fun SubtitleText(
    lines: List<String>,
    modifier: Modifier,
    textStyle: TextStyle,
    alignment: TextAlign,
    maxLines: Int,
    lineSpacing: TextUnit,
) {
    if (lines.isEmpty()) return
    Text(
        text = lines.joinToString("\n"),
        modifier = modifier,
        style = textStyle,
        textAlign = alignment,
        lineHeight = lineSpacing,
        maxLines = maxLines,
    )
}
