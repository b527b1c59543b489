package unnamed

/**
 * A push notification was opened.
 */
data class NotificationOpenedEvent(val data: BrazeNotificationData) : EntityEvent
