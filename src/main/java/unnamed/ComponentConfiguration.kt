package unnamed

/** A component's configuration (WebViewConfiguration). */
interface ComponentConfiguration
