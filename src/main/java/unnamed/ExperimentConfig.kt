package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The card theme's tokens as the feed's card configurations read them: its colours and the text
 * styles of a window width class. The compiled callers pass the width class as its raw value
 * (`WindowWidthSizeClass.unbox-impl()`).
 */
interface ExperimentConfig {
    val colors: Colors

    fun typographyFor(windowWidthSizeClass: Int): Typography

    /** The badge colours the label badges fall back to. */
    class Colors(badgeText: Color, badgeBackground: Color) {
        @get:JvmName("getBadgeText")
        val badgeText: Color = badgeText

        @get:JvmName("getBadgeBackground")
        val badgeBackground: Color = badgeBackground
    }

    /** The text styles of one window width class. */
    class Typography(val labelStyle: TextStyle)
}
