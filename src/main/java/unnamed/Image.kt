/*
 * Holds an image's base URL along with ratio-specific crops. Lookups by ratio go through a wrapper
 * built once from the crop set, and when no crop matches, the base URL is used.
 */
package unnamed

data class Image(
    val url: String?,
    val placeholder: String? = null,
    val imageTokenRequired: Boolean = true,
    val crops: Set<String> = setOf(),
    val credit: String? = null,
    val ratio: Ratio? = null,
) : BaseHolder4(), ComponentFactory5 {

    private val cropsWrapper = CropsWrapper(crops)

    override fun create(ratio: Ratio): Crop? = cropsWrapper.create(ratio)

    fun findSource(ratio: Ratio): Crop? = cropsWrapper.findSource(ratio)

    /**
     * With no default crop and a null url, this returns an empty string.
     */
    fun defaultUrl(): String = create(Ratio.Default)?.url ?: url ?: ""

    fun resolveUrl(): String? = if (ratio != null) {
        findSource(ratio)?.url ?: url
    } else {
        url
    }

    fun resolveUrlFor(ratio: Ratio?): String? = if (ratio != null) {
        findSource(ratio)?.url ?: url
    } else {
        url
    }
}
