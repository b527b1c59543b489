package unnamed

/** A tracked view's visibility change, as `ViewVisibilityTracker` publishes it on its view events. */
interface ViewVisibilityEvent
