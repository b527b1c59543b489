package unnamed

/** An icon named by its badge key (such as "badge:live"), with the badge's title. */
data class IconSpec(
    val key: String?,
    val title: String?,
)
