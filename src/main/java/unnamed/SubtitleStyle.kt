package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * How a subtitle node's lines are drawn (as [SubtitleConfiguration] holds it): their text style,
 * alignment, at most [maxLines] lines with [lineSpacing] as line height, and, when [bottomOffset]
 * is set, their top that far above the bottom of the space given. Written from its renderer
 * (`renderSubtitle`).
 */
class SubtitleStyle(
    private val textStyle: TextStyle = TextStyle.Default,
    private val alignment: TextAlign = TextAlign.Center,
    private val maxLines: Int = Int.MAX_VALUE,
    private val lineSpacing: TextUnit = TextUnit.Unspecified,
    private val bottomOffset: Dp? = null,
) {
    fun textStyle(): TextStyle = textStyle

    fun alignment(): TextAlign = alignment

    fun maxLines(): Int = maxLines

    fun lineSpacing(): TextUnit = lineSpacing

    fun bottomOffset(): Dp? = bottomOffset
}
