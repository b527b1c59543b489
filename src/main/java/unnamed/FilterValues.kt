package unnamed

/** The facet values' checks (FacetConverter): blank text counts as missing. */
object FilterValues {
    @JvmStatic
    fun validOrNull(value: String?): String? = value?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun toIntOrNull(value: String?): Int? = value?.toIntOrNull()
}
