package unnamed

/**
 * What the push receiver is given: the courier its events go to and the notification handler.
 */
interface BrazeReceiverDependencies {
    val courier: Courier
    val notificationHandler: BrazeNotificationHandler
}
