package unnamed

/**
 * The share target the user picked, with the shared content's type, title and id, as a Courier
 * carries it to the share tracker.
 */
data class ShareEvent(
    val type: ShareStatus,
    val contentValue: ContentValue?,
    val shared: String,
    val contentId: String,
    val method: String?,
) : EntityEvent
