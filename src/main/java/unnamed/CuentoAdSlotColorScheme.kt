/*
 * Holds the title and background colors of an ad slot; two schemes are equal, hash alike and print
 * alike exactly when both colors match.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Immutable class that hold properties of ad slot color scheme
 */
class CuentoAdSlotColorScheme(
    val title: Color,
    val background: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CuentoAdSlotColorScheme) return false

        if (title != other.title) return false
        if (background != other.background) return false

        return true
    }

    /**
     * The multiplier 31 mixes both color hashes, so swapping title and background usually changes
     * the result.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + background.hashCode()
        return result
    }

    override fun toString(): String {
        return "CuentoAdSlotColorScheme(title=$title, background=$background)"
    }
}
