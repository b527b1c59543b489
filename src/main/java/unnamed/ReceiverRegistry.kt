package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The receivers the bus delivers to. An adapter names its receiver by class: the registered
 * receiver of that class (or a subclass) gets its events.
 */
class ReceiverRegistry {
    private val receivers = CopyOnWriteArrayList<Receiver>()

    fun register(receiver: Receiver): ReceiverRegistry {
        receivers.addIfAbsent(receiver)
        return this
    }

    fun lookup(key: Class<*>): Receiver? = receivers.firstOrNull { key.isInstance(it) }

    fun all(): List<Receiver> = receivers.toList()
}
