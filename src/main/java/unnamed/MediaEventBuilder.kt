package unnamed

/**
 * The analytics SDK's media event (written from AnalyticsTracker2): a named event with the media
 * item's fields under the `media_` keys.
 */
class MediaEventBuilder : EventBuilder3() {
    fun eventName(name: String) = apply { this.name = name }
    fun startType(type: String) = apply { put("media_start_type", type) }
    fun videoType(type: String) = apply { put("media_video_type", type) }
    fun totalDuration(seconds: Float) = apply { put("media_total_duration", seconds) }
    fun contentId(id: String) = apply { put("media_content_id", id) }
    fun contentName(name: String) = apply { put("media_content_name", name) }
    fun mediaPosition(seconds: Float) = apply { put("media_position", seconds) }
}
