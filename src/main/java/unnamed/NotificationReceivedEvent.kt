package unnamed

/**
 * A push notification was received.
 */
data class NotificationReceivedEvent(val data: BrazeNotificationData) : EntityEvent
