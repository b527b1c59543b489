package unnamed

/**
 * Something in an event's context that names its page or card by a title; analytics reads the
 * title through [titleOf]. Written from its callers (`AnalyticsHelper`).
 */
interface TitleSource {
    val title: String?

    companion object {
        /** The item's title, or null when the item gives none. */
        @JvmStatic
        fun titleOf(item: Any): String? = (item as? TitleSource)?.title
    }
}
