package unnamed

/**
 * A home alert as `HomeAlertMapper` makes it from the alerts API's `HomeAlertResponse` (its id,
 * else a random one): texts, buttons, background colour and the three background images.
 */
data class HomeAlertModel(
    val id: String,
    val tags: List<Any?>,
    val attributes: Map<Any?, Any?>,
    val analytics: Any?,
    val header: String?,
    val subheader: String?,
    val body: String?,
    val primaryActionText: String?,
    val secondaryActionText: String?,
    val backgroundColor: String?,
    val regularImage: String?,
    val compactImage: String?,
    val compactLandscapeImage: String?,
)
