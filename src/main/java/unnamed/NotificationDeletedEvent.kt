package unnamed

/**
 * A push notification was deleted.
 */
data class NotificationDeletedEvent(val data: BrazeNotificationData) : EntityEvent
