package unnamed

// The entity layout's analytics events, which `AnalyticsEventHandlers` tracks. Written from it and
// from the files that send them (`EventReducer`, `ImpressionBreakingNewsBinder`).

/** A section of the layout was shown: [name] is its contribution id. */
data class PageViewEvent(val name: String) : EntityEvent

/** The layout's content failed to load. */
object LoadErrorEvent : EntityEvent

/** A personalization [action] (follow, bookmark, download, ...) was taken on the page's content. */
data class PageContentEvent(val action: ContentAction2) : EntityEvent

/** A personalization [action] failed. */
data class ActionErrorEvent(val action: ContentAction2) : EntityEvent

/**
 * A lead was seen: [id] tells one impression of it from another. The layout's reducer sends the
 * layout's header (none when the layout has no header) without an id.
 */
data class ImpressionEvent(val id: String?, val lead: FeedLead?) : EntityEvent {
    constructor(lead: FeedLead?) : this(null, lead)
}

/** The settings were opened from the layout. */
object SettingsEvent : EntityEvent
