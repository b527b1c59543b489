package unnamed

/**
 * Image parameters for Unison.
 *
 * @property width Desired image width
 * @property quality Image quality, or null
 */
data class UnisonImageParameters(
    val width: Int,
    val quality: Int? = null
) {
    /**
     * Returns a map holding the width under "w".
     */
    fun toMap(): Map<String, String> = MapUtils2.mapOf(PairFactory.pairOf("w", width.toString()))
}
