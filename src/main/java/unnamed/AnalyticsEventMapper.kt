/*
 * Turns a content reference into an analytics event type by matching its content class against
 * NotificationTarget subclasses; the only mapper is the nested object.
 */
package unnamed

sealed class AnalyticsEventMapper : Mapper<ContentReference2, EventType> {
    /**
     * Returns an [EventType] for the content class of the given reference.
     */
    internal object EventTypeMapper : AnalyticsEventMapper() {

        override fun invoke(
            reference: ContentReference2
        ) = when (reference.contentClass) {
            // Each branch needs an exact class match, so subclasses and other classes yield
            // UNKNOWN.
            NotificationTarget.Interest::class.java -> EventType.INTEREST
            NotificationTarget.Topic::class.java -> EventType.TOPIC
            NotificationTarget.Location::class.java -> EventType.LOCATION
            NotificationTarget.Election::class.java -> EventType.ELECTION
            NotificationTarget.LiveActivity::class.java -> EventType.LIVE_ACTIVITY
            else -> EventType.UNKNOWN
        }
    }
}
