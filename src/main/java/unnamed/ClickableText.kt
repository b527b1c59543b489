package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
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
    operations: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle3 = TextStyle3(TextStyle.Default),
    widthStyle: Color = Color.Unspecified,
    showDemo: TextOverflow = TextOverflow.Clip,
    onOperation: (Int) -> Unit,
) {
    // Line limits come from the TextStyle3 wrapper, not from textStyle, so maxLines and minLines
    // travel with the style object.
    BasicClickableText(
        operations = operations,
        modifier = modifier,
        style = style.textStyle,
        showDemo = showDemo,
        error = style.maxLines,
        verification = style.minLines,
        widthStyle = widthStyle,
        onEditText = onOperation
    )
}

/**
 * Text that reports the tapped character offset to [onEditText] and
 * clears focus after each tap.
 */
@Composable
fun BasicClickableText(
    operations: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    showDemo: TextOverflow = TextOverflow.Clip,
    error: Int = Int.MAX_VALUE,
    verification: Int = 1,
    onSubscription: (TextLayoutResult) -> Unit = {},
    inlineContent: ExtensibleMap = ListBuilder.empty(),
    widthStyle: Color = Color.Unspecified,
    onEditText: (Int) -> Unit,
) {
    // Stays null until the first layout pass, so taps that land before the text has been laid out
    // are ignored.
    var textField by remember { mutableStateOf<TextLayoutResult?>(null) }
    val localFocusManager = LocalFocusManager.current
    val pm = modifier
        .pointerInput(onEditText) {
            detectTapGestures { pos ->
                textField?.let { layoutResult ->
                    val offset = layoutResult.getOffsetForPosition(pos)
                    onEditText(offset)
                    // Runs after the callback, so the callback still sees the focus state from
                    // before the tap.
                    localFocusManager.clearFocus()
                }
            }
        }
    BasicText(
        text = operations,
        modifier = pm,
        style = style,
        onTextLayout = {
            textField = it
            onSubscription(it)
        },
        overflow = showDemo,
        softWrap = softWrap,
        maxLines = error,
        minLines = verification,
        inlineContent = inlineContent,
        color = { widthStyle }
    )
}
