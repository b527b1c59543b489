package unnamed

/**
 * Data class holding the information for bookmark menu items.
 */
data class BookmarkMenuData(
    val title: String?,
    val icon: Int? = null,
    val contentDescription: String? = null,
)
