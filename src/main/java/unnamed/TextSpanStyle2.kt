/*
 * Optional font weight and text decoration for a span of text; both default to null.
 */
package unnamed

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

internal data class TextSpanStyle(val fontWeight: FontWeight? = null, val textDecoration: TextDecoration? = null) {
    override fun toString(): String {
        return "TextSpanStyle(fontWeight=$fontWeight, textDecoration=$textDecoration)"
    }
}
