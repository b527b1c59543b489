/*
 * Builds query parameters for a podcast request. Tag and label go to the base ValueMap, and the
 * other fields are exposed as a name-to-value map whose values may be null.
 */
package unnamed

class PodcastQueryParams(tag: String? = null, label: String? = null, platform: String? = null, locale: String? = null, containerId: String? = null, podcastId: String? = null, brand: String? = null, deviceType: String? = null, sourceSet: Set<DistributionSource>? = null) : ValueMap(tag, label) {
    /**
     * The sources are joined into one comma-separated string, so {A, B} gives "A,B". A null set
     * stays null.
     */
    private val sources = sourceSet?.joinToString(",") { source -> source.toString() }

    private val params: Map<String?, String?> = mapOf(
        "platform" to platform,
        "locale" to locale,
        "container-id" to containerId,
        "podcast-id" to podcastId,
        "brand" to brand,
        "device-type" to deviceType,
        "sources" to sources
    )

    override fun requiresNonBlank() = true

    /**
     * This is true only when tag, platform and locale are all non-null and non-empty.
     * Whitespace-only strings still pass.
     */
    val hasRequiredFields = (tag != null && tag.isNotEmpty()) && (platform != null && platform.isNotEmpty()) && (locale != null && locale.isNotEmpty())

    override val values: Map<String?, String?> get() = params

    companion object
}
