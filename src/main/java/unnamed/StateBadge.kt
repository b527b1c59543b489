package unnamed

/**
 * By default the title is empty and the status is NONE.
 */
data class StateBadge(
    val title: String = "",
    val type: InlineStatus = InlineStatus.NONE,
)
