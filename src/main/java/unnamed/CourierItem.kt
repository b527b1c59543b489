package unnamed

/**
 * A value that travels with an event along a courier's context chain and is handed to the
 * event's handlers beside the chain's context.
 */
interface CourierItem {
    /** Told of each event its chain carries, before the bus's receivers; most items ignore it. */
    fun onEvent(event: EntityEvent, context: EventContext2) {}
}
