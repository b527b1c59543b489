package unnamed

/**
 * A content item the user met, as AnalyticsTracker2 reports it (written from it): how it was met,
 * how it was presented, its id and title.
 */
data class RecordProperty(
    val type: Type,
    val presentationType: String?,
    val contentId: String?,
    val contentTitle: String?,
) {
    enum class Type { SEEN }
}
