package unnamed

/**
 * Whether VisionAnalytics takes events yet. Until it starts, the events, session stages and user
 * events logged are held in AppGlobals; its start logs them in that order.
 */
class EventPipeline {
    @Volatile
    private var ready = false

    // No file of this version sets one.
    private var visionIdListener: VisionIdListener? = null

    fun isReady(): Boolean = ready

    fun getVisionIdListener(): VisionIdListener? = visionIdListener

    fun start() {
        ready = true
        val analytics = AppGlobals.getVisionAnalytics()
        val events = ArrayList(AppGlobals.getPendingEvents())
        AppGlobals.getPendingEvents().clear()
        events.forEach { analytics.logEvent(it) }
        val stages = ArrayList(AppGlobals.getPendingSessionEvents())
        AppGlobals.getPendingSessionEvents().clear()
        stages.forEach { analytics.logSessionEvent(it) }
        val userEvents = ArrayList(AppGlobals.getPendingUserEvents())
        AppGlobals.getPendingUserEvents().clear()
        userEvents.forEach { analytics.logUserEvent(it.eventName, it.userId) }
    }

    fun interface VisionIdListener {
        fun onVisionIdChanged(visionId: String)
    }
}
