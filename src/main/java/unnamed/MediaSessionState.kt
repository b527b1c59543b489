package unnamed

/**
 * One media item's playback as AnalyticsTracker2 follows it (written from it): the item, its
 * length, how it started, the last position and whether it played to its end.
 */
data class MediaSessionState(
    val contentId: String,
    val contentName: String,
    val totalDuration: Float,
    val startType: String,
    val videoType: String,
    val mediaPosition: Float,
    val isCompleted: Boolean,
)
