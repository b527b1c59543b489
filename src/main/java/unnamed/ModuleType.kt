/*
 * Maps module type strings to enum constants, with UNKNOWN for any unmatched string.
 */
package unnamed

enum class ModuleType(val value: String) {
    INLINE("inline"),
    IMMERSIVE("immersive"),
    CLIENT("client"),
    GRID("grid"),
    PROMOTIONAL("promotional"),
    IMMERSIVE_VIDEO("immersiveVideo"),
    STACKED("stacked"),
    CAROUSEL_STACKED("carousel_stacked"),
    LIVE_CHANNEL("liveChannel"),
    LIVE_PLAYER_EPG("livePlayerEPG"),

    SHOWS_MODULE("show_module"),
    STACKED_HERO("stacked_hero"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Matching ignores case, so "GRID" or "immersivevideo" still match, and an unmatched
         * string returns UNKNOWN instead of throwing.
         */
        fun fromValue(value: String): ModuleType =
            ModuleType.entries.find { value.equals(other = it.value, ignoreCase = true) } ?: UNKNOWN
    }
}
