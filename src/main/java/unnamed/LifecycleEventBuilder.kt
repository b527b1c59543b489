package unnamed

/**
 * The app lifecycle events the SDK sends itself (start, foreground, background, end); an
 * integrator's event of these names is held back by VisionAnalytics.logEvent.
 */
object LifecycleEventBuilder {
    private val names = setOf("system_start", "system_foreground", "system_background", "system_end")

    @JvmStatic
    fun isLifecycleEvent(event: EventBuilder3): Boolean = event.eventName in names
}
