package unnamed

// The module events that `ModuleTrackingKt` tracks. Written from it.

/** A module of the page was shown: [moduleName] names it. */
data class PopupAcknowledgedEvent(val moduleName: String) : EntityEvent

/** A module of the page was used: [moduleName] names it, [detail] tells what in it was used. */
data class AnalyticsEvent3(val moduleName: String, val detail: String) : EntityEvent
