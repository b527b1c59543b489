package unnamed

/**
 * A user action on a home popup (for example "dismiss"), for analytics.
 */
data class PopupAnalyticsEvent(val text: String, val action: String) : EntityEvent
