package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * One run of styled text of a card: its [style] and [color] come from the card's theme. A null or
 * blank [text] shows nothing, so callers may pass optional fields as they come.
 */
@Composable
fun BlogText(
    modifier: Modifier = Modifier,
    text: String?,
    style: TextStyle,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: InlineContentMap = emptyMap(),
) {
    if (text.isNullOrBlank()) return
    BlogText(modifier, AnnotatedString(text), style, color, overflow, inlineContent)
}

/**
 * [BlogText] of a styled text, whose inline content ids (icons set in the text) are drawn from
 * [inlineContent].
 */
@Composable
fun BlogText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: InlineContentMap = emptyMap(),
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        style = style,
        inlineContent = inlineContent,
    )
}

/**
 * [BlogText] with a [TextStyle3]: its line limits, padding, alignment and wrapping apply along with
 * the text style.
 */
@Composable
fun BlogText(
    modifier: Modifier = Modifier,
    text: String?,
    style: TextStyle3,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: InlineContentMap = emptyMap(),
) {
    if (text.isNullOrBlank()) return
    Text(
        text = AnnotatedString(text),
        modifier = style.padding?.let { modifier.padding(it) } ?: modifier,
        color = color,
        overflow = overflow,
        softWrap = style.softWrap,
        maxLines = style.maxLines,
        minLines = style.minLines,
        style = style.alignment?.let { style.textStyle.copy(textAlign = it) } ?: style.textStyle,
        inlineContent = inlineContent,
    )
}
