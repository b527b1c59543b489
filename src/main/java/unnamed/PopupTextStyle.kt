package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

/**
 * The text style of a home popup, with the padding around its text.
 */
data class PopupTextStyle(
    val textStyle: TextStyle,
    val paddingValues: PaddingValues,
)
