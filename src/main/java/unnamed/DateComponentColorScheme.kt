/*
 * Immutable colour set for date rows, holding separate background/content pairs for pinned, recent
 * and other posts plus icon colours.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class DateComponentColorScheme(
    val pinned: CuentoBackgroundContentColor,
    val other: CuentoBackgroundContentColor,
    val recentPost: CuentoBackgroundContentColor,
    val shareIcon: Color,
    val pinnedIcon: CuentoBackgroundContentColor,
) {
    /**
     * Replaces the generated text with a fixed class label followed by every field.
     */
    override fun toString(): String =
        "AbcDateComponentColorScheme(pinned=$pinned, other=$other, recentPost=$recentPost, shareIcon=$shareIcon, pinnedIcon=$pinnedIcon)"
}
