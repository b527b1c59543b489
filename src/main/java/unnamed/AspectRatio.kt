package unnamed

/** The width-to-height ratio at which a card's media is shown. */
sealed class AspectRatio {

    data class Ratio(val width: Int, val height: Int) : AspectRatio() {
        companion object {
            @JvmStatic
            fun of(width: Int, height: Int): Ratio = Ratio(width, height)

            /** The ratio a photo is shown at least at: 16 by 9. */
            val Default = Ratio(16, 9)
        }
    }

    /** No ratio asked for: the image's own (the crop resolver's fallback). */
    object Unspecified : AspectRatio()

    /** The ratio used where the content gives none that parses. */
    data object FallbackRatio : AspectRatio()

    /** A ratio the content names but that is not known here. */
    class Unknown private constructor() : AspectRatio() {
        companion object {
            @JvmField
            val UNKNOWN = Unknown()
        }
    }

    /** The named ratios of the card styles. */
    sealed class Preset : AspectRatio() {
        /** The player's standard ratio. */
        data object Standard : Preset()

        /** The full-bleed ratio of immersive cards. */
        data object Immersive : Preset()
    }
}
