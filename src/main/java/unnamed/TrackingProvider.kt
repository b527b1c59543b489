/*
 * Names the tracking providers and maps a string to one of them, ignoring case, with UNKNOWN for
 * null or unmatched input.
 */
package unnamed

enum class TrackingProvider {
    CONVIVA,
    COMSCORE,
    HEARTBEAT,
    NIELSEN,
    MPARTICLE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun convertToMediaItemTrackingType(value: String?): TrackingProvider {
            // For example, "nielsen" gives NIELSEN, and a null value matches no name, so it gives
            // UNKNOWN.
            return values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
