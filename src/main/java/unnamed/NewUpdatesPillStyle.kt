/*
 * Holds the text style, padding and optional shape of a pill, with hand-written equality, hashing
 * and text output over those three fields.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape

class NewUpdatesPillStyle(
    val textStyle: TextStyle3,
    val padding: PaddingValues,
    val shape: Shape? = null,
) {
    /**
     * Equal only when text style, padding and shape are all equal. A null shape matches only
     * another null shape.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUpdatesPillStyle) return false

        if (textStyle != other.textStyle) return false
        if (padding != other.padding) return false
        if (shape != other.shape) return false

        return true
    }

    /**
     * Combines the same three fields with a factor of 31. A null shape adds 0.
     */
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + padding.hashCode()
        result = 31 * result + (shape?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewUpdatesPillStyle(textStyle=$textStyle, padding=$padding, shape=$shape)"
    }


}
