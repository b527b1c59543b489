package unnamed

/** A session stage event (`system_start`, `system_foreground`, `system_background`, `system_end`, `system_session_end`) and when it happened. */
class SessionEvent2 : EventBuilder3() {
    var timestamp: Long = 0L

    companion object {
        @JvmStatic
        fun create(stage: String): SessionEvent2 = SessionEvent2().apply { name = stage }
    }
}
