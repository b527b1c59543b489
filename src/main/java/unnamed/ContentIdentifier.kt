package unnamed

/**
 * Identifies a piece of content.
 *
 * @param id Id of the content.
 * @param parentId Id of the parent, if any.
 */
data class ContentIdentifier(
    val id: String,
    val parentId: String? = null
)
