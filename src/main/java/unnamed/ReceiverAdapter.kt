package unnamed

/**
 * Hands the events of one class to the receiver of one class through the handler an
 * [ActionFactory] gave for the pair.
 */
class ReceiverAdapter(
    val eventType: Class<*>,
    val receiverType: Class<*>,
    private val function: Function3<Any, Any, Any, Unit>,
) {
    /** The key under which the bus looks the receiver up. */
    val receiverKey: Class<*> get() = receiverType

    fun dispatch(event: EntityEvent, context: EventContext2, receiver: Receiver) {
        function(event, context, receiver)
    }
}
