package unnamed

/** Sent when the legacy search is dismissed (reset). */
class SearchResetEvent : EntityEvent
