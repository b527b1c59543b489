package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Carousel style class
 *
 * @param beyondBoundsPageCount number of pages composed beyond the visible area.
 * @param alignment the alignment of cards.
 * @param background colors for the background of the composable.
 */
data class CarouselStyle(
    val beyondBoundsPageCount: Int = 0,
    /** Alignment enumerator to indicate relative alignment of carousel cards. */
    val alignment: Alignment = Alignment.CENTER,
    val background: ContainerColors = ContainerColors(backgroundColor = Color.Transparent)
) {
    /**
     * Alignment enumerator indicating relative carousel card alignment.
     */
    enum class Alignment {
        /**
         * CENTER is the default value of CarouselStyle.alignment.
         */
        CENTER, START, END
    }
}
