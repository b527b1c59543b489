/*
 * Describes the colors and text styles for title, subtitle and tags text, plus station icon, title
 * and logo spacing that defaults to 0.dp.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class MetadataSkin(
    val titleColor: Color,
    val titleStyle: TextStyle,
    val subtitleColor: Color,
    val subtitleStyle: TextStyle,
    val tagsColor: Color,
    val tagsStyle: TextStyle,
    val stationIconPadding: Dp = 0.dp,
    val stationIconWidth: Dp = 0.dp,
    val titlePadding: Dp = 0.dp,
    val logoHeight: Dp = 0.dp,
) : Skin {

    /**
     * Lists all ten properties in declaration order, and since this replaces the data-class
     * string, any new property must be added here too.
     */
    override fun toString(): String {
        return "MetadataSkin(titleColor=$titleColor, titleStyle=$titleStyle, subtitleColor=$subtitleColor, subtitleStyle=$subtitleStyle, tagsColor=$tagsColor, tagsStyle=$tagsStyle, stationIconPadding=$stationIconPadding, stationIconWidth=$stationIconWidth, titlePadding=$titlePadding, logoHeight=$logoHeight)"
    }
}
