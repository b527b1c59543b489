package unnamed

object CountUtils {
    /** A result count for analytics: none reads as 0. */
    @JvmStatic
    fun toCount(count: Int?): Int = count ?: 0
}
