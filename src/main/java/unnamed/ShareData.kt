package unnamed

/**
 * What a share sheet is given for a piece of content; every field may be missing.
 */
data class ShareData(
    val title: String? = null,
    val description: String? = null,
    val contentUrl: String? = null,
    val imageUrl: String? = null,
)
