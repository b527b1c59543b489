package unnamed

/**
 * Standard or common types for the detail tags.
 * Types that are not listed here resolve to [OTHER] through [fromType].
 */
enum class DetailTagType(val type: String) {
    PHOTO("photo"),
    PUBLICATION("publication"),
    VIDEO("video"),
    LABEL("label"),
    DURATION("duration"),
    DATE("date"),
    COUNT("count"),
    OTHER("");

    companion object {

        /**
         * Gets standard types by tag type [type]
         */
        fun fromType(type: String): DetailTagType {
            // Matching is exact and case-sensitive; the first entry whose type equals the input
            // wins, else OTHER.
            return entries.find { it.type == type } ?: OTHER
        }
    }
}
