/*
 * Pairs text with an optional TextStyle, which is null when omitted.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

data class StyledText(
    val text: String,
    val style: TextStyle? = null,
)
