/*
 * Holds a notification's required id plus an optional endActivity flag, content and deeplink.
 */
package com.evtetec.api.unison.raw.notification

import unnamed.JsonClass
import unnamed.NotificationContent

@JsonClass(generateAdapter = true)
data class NotificationData(
    val id: String,
    val endActivity: Boolean?,
    val content: NotificationContent?,
    val deeplink: String?
)
