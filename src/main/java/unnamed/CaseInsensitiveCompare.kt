package unnamed

/** Kotlin's String comparisons as the tree's Java calls them (kotlin.text.equals). */
object CaseInsensitiveCompare {
    @JvmStatic
    fun matches(value: String?, other: String?, ignoreCase: Boolean): Boolean = value.equals(other, ignoreCase)
}
