package unnamed

import androidx.compose.ui.graphics.Color

internal data class LiveCarouselHeaderColorScheme(
    /**
     * Primary text color of the header
     */
    val primaryText: Color
) {
    /**
     * The printed name differs from this class name.
     */
    override fun toString(): String = "AbcLiveCarouselHeaderColorScheme(primaryText=$primaryText)"
}
