package unnamed

import com.evtetec.api.unison.raw.elections.liveactivity.HasImages

/**
 * What a push notification carries: one of the election live-activity payloads, told apart by its
 * `type` (see [NotificationContentJsonAdapter]).
 */
@JsonClass(generateAdapter = true)
data class NotificationContent(
    val type: String,
    val payload: HasImages,
)
