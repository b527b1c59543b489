package unnamed

/**
 * The analytics receiver that the trackers' handlers name (`ActionFactory(..., EventSink::class.java,
 * ...)`): the bus hands it the events, and the trackers log each one by name with its attributes.
 * Written from its callers (`AnalyticsParamsKt`).
 */
interface EventSink : Receiver {
    /** Logs the event [name] of [category] with its [attributes]. */
    fun trackEvent(name: String, category: UserAnalytics.EventCategory, attributes: Map<String, Any?>)

    /** Logs the event [name] with its [attributes]. */
    fun sendEvent(name: String, attributes: Map<String, Any?>)
}
