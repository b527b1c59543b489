/*
 * Models the two card alignments and parses them from optional strings.
 */
package unnamed

sealed class CardAlignment {
    data object Leading : CardAlignment()
    data object Center : CardAlignment()

    companion object {
        /**
         * Null or any unrecognised string yields Leading.
         */
        fun parse(alignment: String?): CardAlignment = when (alignment) {
            "leading" -> Leading
            "center" -> Center
            else -> Leading
        }
    }
}
