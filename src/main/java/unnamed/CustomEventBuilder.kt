package unnamed

/** An integrator's event named by it, for a user (VisionAnalytics.logUserEvent). */
class CustomEventBuilder : PropertyBag() {
    companion object {
        @JvmStatic
        fun create(eventName: String, userId: String): CustomEventBuilder =
            CustomEventBuilder().apply {
                setEventName(eventName)
                putString("user_id", userId)
            }
    }
}
