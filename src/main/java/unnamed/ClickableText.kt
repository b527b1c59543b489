/*
 * Renders annotated text that reports which character offset a tap lands on. The styled wrapper
 * takes the text style and line limits from a TextStyle3 and passes them to the basic version. The
 * basic version stores the latest text layout in remembered state, filling it from BasicText's
 * layout callback. A tap detector then uses that layout to turn each tap position into a character
 * offset, so taps only work once layout has happened.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Clickable text styled by a [TextStyle3]. [onOperation] receives the
 * character offset that was tapped.
 */
@Composable
fun ClickableTextWithStyle(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle3 = TextStyle3(TextStyle.Default),
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    onOperation: (Int) -> Unit,
) {
    // Only maxLines and minLines come from the style wrapper, and softWrap, onTextLayout and
    // inlineContent keep their defaults.
    BasicClickableText(
        text = text,
        modifier = modifier,
        style = style.textStyle,
        overflow = overflow,
        maxLines = style.maxLines,
        minLines = style.minLines,
        color = color,
        onClick = onOperation
    )
}

/**
 * Text that reports the tapped character offset to [onClick] and
 * clears focus after each tap.
 */
@Composable
fun BasicClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: InlineContentMap = emptyMap(),
    color: Color = Color.Unspecified,
    onClick: (Int) -> Unit,
) {
    // Stays null until BasicText reports its first layout, so any tap before that is ignored and
    // neither onClick nor the focus clearing runs.
    var textField by remember { mutableStateOf<TextLayoutResult?>(null) }
    val localFocusManager = LocalFocusManager.current
    // The pointerInput key is onClick, so passing a new callback restarts the detector. The layout
    // is read through the state delegate at tap time, so a relayout does not need a restart.
    val pm = modifier
        .pointerInput(onClick) {
            detectTapGestures { pos ->
                textField?.let { layoutResult ->
                    val offset = layoutResult.getOffsetForPosition(pos)
                    // The offset is the character index nearest the tap position in the current
                    // layout.
                    onClick(offset)
                    // Focus is cleared only after onClick returns, so the callback still sees the
                    // focus state from before the tap.
                    localFocusManager.clearFocus()
                }
            }
        }
    // The layout callback stores the result before forwarding it, so the caller's onTextLayout
    // still receives every layout.
    BasicText(
        text = text,
        modifier = pm,
        style = style,
        onTextLayout = {
            textField = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        color = { color }
    )
}

/** Inline content of a text by its alternate-text id. */
typealias InlineContentMap = Map<String, InlineTextContent>
