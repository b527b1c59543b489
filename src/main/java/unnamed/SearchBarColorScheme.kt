/*
 * Holds the search bar's border colour and text colours, with hand-written equality, hashing and
 * text output over those two fields.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * By default the border is Color.Unspecified. The text colours are also Unspecified, except
 * outTextColor, which is Color.Transparent.
 */
class SearchBarColorScheme(
    val borderColor: Color = Color.Unspecified,
    val text: TextStyle2 = TextStyle2(
        outTextColor = Color.Transparent,
        textColorTransparent = Color.Unspecified,
        outClearButtonSelected = Color.Unspecified,
        outClearButtonDefault = Color.Unspecified,
        textHeader = Color.Unspecified,
        outPanelView = Color.Unspecified
    )
) {
    /**
     * Equal when the border colour matches and the nested text colours match field by field,
     * through the data class's generated equals.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarColorScheme) return false

        if (borderColor != other.borderColor) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Combines the border colour's hash with the text colours' hash using a factor of 31, matching
     * the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = borderColor.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchBarColorScheme(borderColor=$borderColor, text=$text)"
    }

    /**
     * The search bar's text colours. Nested, so the package's enum TextStyle2 (the text style
     * names) keeps its name.
     */
    data class TextStyle2(
        val outTextColor: Color,
        val textColorTransparent: Color,
        val outClearButtonSelected: Color,
        val outClearButtonDefault: Color,
        val textHeader: Color,
        val outPanelView: Color
    )


}
