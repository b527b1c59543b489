package unnamed

/**
 * What a receiver does with one class of events: [function] takes the event, its context and the
 * receiver (each to be cast to its type): an [ActionBuilder] or a function reference. The bus's
 * [AdapterRegistry] registers it.
 */
class ActionFactory(
    val eventType: Class<*>,
    val receiverType: Class<*>,
    val function: Function3<Any, Any, Any, Unit>,
) {
    fun interface ActionBuilder : (Any, Any, Any) -> Unit
}
