package unnamed

/**
 * What a push broadcast says of its notification: campaign id ("cid"), notification id ("nid"),
 * title ("t"), alert text ("a") and deep link ("uri"); each is null when the extra is missing.
 */
data class BrazeNotificationData(
    val campaignId: String?,
    val notificationId: Int?,
    val title: String?,
    val alert: String?,
    val uri: String?
)
