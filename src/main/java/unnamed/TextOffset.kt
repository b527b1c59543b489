/*
 * Models a styled text label placed from the left or the right by a horizontal Dp offset, so
 * callers branch on the two sealed subtypes to find the offset side.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal sealed class TextOffset(
    open val text: kotlin.String,
    open val style: TextStyle
) {
    internal data class Left(
        override val text: kotlin.String,
        override val style: TextStyle,
        val offsetLeftX: Dp
    ) : TextOffset(text, style)

    internal data class Right(
        override val text: kotlin.String,
        override val style: TextStyle,
        val offsetRightX: Dp
    ) : TextOffset(text, style)
}
