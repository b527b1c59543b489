package unnamed

/** The first activity of a process was created; [startupTime] is the process start in uptime millis. */
data class MyActivityCreated(val startupTime: Long) : EntityEvent

/** The bootstrap screen drew its first frame. */
class BootstrapInitialDisplay : EntityEvent

/** The home screen drew its first frame. */
class HomeInitialDisplay : EntityEvent

/** Startup tracking stopped without a measurement; also the home alert cycle's effect of an action that changes nothing (`TypeAwareResolver`). */
object NoOpEvent : EntityEvent, Event2
