package unnamed

/**
 * What a receiver does with one class of events: [function] takes the event, its context and the
 * receiver (each to be cast to its type). The bus's [AdapterRegistry] registers it.
 */
class ActionFactory(
    val eventType: Class<*>,
    val receiverType: Class<*>,
    val function: ActionBuilder,
) {
    fun interface ActionBuilder : (Any, Any, Any) -> Unit
}
