package unnamed

/** Tells the analytics SDK's events apart: the SDK's own session events, and user info sent as a plain event. */
object BuilderClassifier {
    /** The SDK's session stage events (`system_...`). */
    fun isSystemEvent(event: EventBuilder3): Boolean = event is SessionEvent2 || event.eventName.startsWith("system_")

    /** A plain event named `user_info` read as the user info it carries; null for any other event. */
    fun toUserInfo(event: EventBuilder3): UserInfo2? {
        if (!AnalyticsPayload.isNamed(event, "user_info")) return null
        val userInfo = UserInfo2()
        event.properties().forEach { (key, value) -> userInfo.put(key, value) }
        return userInfo
    }
}
