/*
 * Models three vertical placements as singleton objects and parses text into one, falling back to
 * Top.
 */
package unnamed

sealed class VerticalPosition {
    data object Top : VerticalPosition()
    data object Center : VerticalPosition()
    data object Bottom : VerticalPosition()

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "Center" or any unknown string all yield
         * Top.
         */
        fun fromString(string: String?): VerticalPosition = when (string) {
            "top" -> Top
            "center" -> Center
            "bottom" -> Bottom
            else -> Top
        }
    }
}
