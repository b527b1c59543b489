package unnamed

/**
 * Thrown by the analytics SDK when it is used before `VisionAnalytics.initialize`.
 */
class VisionAnalyticsException(message: String) : RuntimeException(message)
