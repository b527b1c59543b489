package unnamed

/** The width-to-height ratio at which a card's media is shown. */
sealed class AspectRatio {

    data class Ratio(val width: Int, val height: Int) : AspectRatio() {
        companion object {
            @JvmStatic
            fun of(width: Int, height: Int): Ratio = Ratio(width, height)
        }
    }

    /** No ratio asked for: the image's own (the crop resolver's fallback). */
    object Unspecified : AspectRatio()
}
