package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * A Compose [TextStyle] with the line limits, padding and alignment a styled text is laid out
 * with; the line limits travel with the style, not with the call site.
 */
data class TextStyle3(
    val textStyle: TextStyle,
    val maxLines: Int = Int.MAX_VALUE,
    val minLines: Int = 1,
    val padding: PaddingValues? = null,
    val alignment: TextAlign? = null,
    val softWrap: Boolean = true,
)

/** The name the label and gallery styles give [TextStyle3]. */
typealias TextStyleSpec = TextStyle3
