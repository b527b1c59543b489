package unnamed

// The launch events `LaunchInteractions` reports, and its handler. Written from it.

/** The app was launched by a deep link. */
object DeepLinkEvent : EntityEvent

/** The event `LaunchInteractions` reports as a direct launch. */
object BrazeNotificationEvent : EntityEvent

/**
 * Reports the app's launches: from an opened push notification with its campaign, id, title and
 * text, or from any other source by the source alone.
 */
class InteractionHandler {
    fun reportLaunch(source: LaunchSource, context: EventContext2, sink: EventSink) {
        LaunchInteractions.sendLaunchInteraction(sink, context, source, null, null, null, null)
    }

    fun onLaunchInteractionEvent(event: NotificationOpenedEvent, context: EventContext2, sink: EventSink) {
        val data = event.data
        LaunchInteractions.sendLaunchInteraction(
            sink, context, LaunchSource.PUSH, data.campaignId, data.notificationId?.toString(), data.title, data.alert,
        )
    }
}
