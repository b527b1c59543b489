package unnamed

/** A string with content, or null for a missing or blank one. */
object StringNormalizer {
    @JvmStatic
    fun normalize(value: String?): String? = value?.takeIf { it.isNotBlank() }
}
