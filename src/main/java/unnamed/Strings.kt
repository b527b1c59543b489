package unnamed

/** String helpers. */
object Strings {
    /** The trimmed text, or null when it is null or blank. */
    @JvmStatic
    fun normalize(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }
}
