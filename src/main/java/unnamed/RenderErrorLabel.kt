package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow

/**
 * Draws a text label (as [AtomicViewRenderer] hands it one) in its container box: the text in the
 * label's colour and style, cased, aligned and cut to lines by the style's layout options.
 */
@Composable
fun renderErrorLabel(label: ErrorLabel, modifier: Modifier = Modifier) {
    val style = label.style
    val options = style.behaviors
    val truncate = firstInsets(options)
    RenderViewContainer(box = label.box, modifier = modifier) {
        Text(
            text = applyCaseTransform(options, AnnotatedString(label.text.text)),
            modifier = Modifier.applyAccessibilityConfiguration(label.accessibility),
            color = style.textColor.toColor(),
            style = style.textStyle.toTextStyle(),
            textAlign = firstTextAlignment(options).align,
            overflow = if (truncate.displayEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
            minLines = truncate.minimumLines,
            maxLines = truncate.maximumLines,
        )
    }
}
