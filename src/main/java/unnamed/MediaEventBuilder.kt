package unnamed

/**
 * The analytics SDK's media event (written from AnalyticsTracker2): a named event with the media
 * item's fields under the `media_` keys (the item's id is `media_id`, which the SDK's tracker reads
 * to keep the item's action session).
 */
class MediaEventBuilder : PropertyBag() {
    override fun eventName(name: String?) = apply { setEventName(name) }
    fun startType(type: String) = apply { putString("media_start_type", type) }
    fun videoType(type: String) = apply { putString("media_video_type", type) }
    fun totalDuration(seconds: Float) = apply { put("media_total_duration", seconds) }
    fun contentId(id: String) = apply { putString("media_id", id) }
    fun contentName(name: String) = apply { putString("media_content_name", name) }
    fun mediaPosition(seconds: Float) = apply { put("media_position", seconds) }
}
