package unnamed

import androidx.compose.ui.text.TextStyle

/** A label's text style. */
sealed interface LabelTextStyle {
    /** The given Compose text style. */
    data class StyleRef(val style: TextStyle) : LabelTextStyle
}
