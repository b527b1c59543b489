package unnamed

/**
 * The context item of a vertical-video page; the analytics count it in focus when its title is
 * "verts". Written from its caller (`AnalyticsEventHandlers.focusTypeOf`).
 */
interface VertsItem : LifecycleMarker, TitleSource
