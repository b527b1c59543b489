/*
 * Holds one content color; toString prints the class name without the trailing 2.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class DateComponentColorScheme2(
    val content: Color,
) {
    override fun toString(): String = "DateComponentColorScheme(content=" + content + ")"
}
