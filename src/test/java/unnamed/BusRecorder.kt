package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Test helper: records the events of [type] that reach [bus] (the app's telemetry bus delivers on a
 * background thread).
 */
class BusRecorder<T : Any>(bus: EventBus4, private val type: Class<T>) : Receiver {
    private val events = LinkedBlockingQueue<T>()

    init {
        bus.receivers.register(this)
        bus.subscribers.register(ActionFactory(type, BusRecorder::class.java, ActionFactory.ActionBuilder { event, _, _ -> events += type.cast(event) }))
    }

    /** The next event, or null when none has come yet. */
    fun poll(): T? = events.poll()

    /** The next [count] events, each waited for up to 5 s. */
    fun take(count: Int): List<T> = List(count) { checkNotNull(events.poll(5, TimeUnit.SECONDS)) { "no ${type.simpleName} reached the bus" } }
}
