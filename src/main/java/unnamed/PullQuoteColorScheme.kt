package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A set of colors to be used in a pull quote component.
 */
data class PullQuoteColorScheme(
    val dividerColor: Color,
    val quoteTextColor: Color,
    val attributionTextColor: Color,
    val quoteImageColor: Color,
)
