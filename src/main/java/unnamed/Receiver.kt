package unnamed

/**
 * A consumer of the bus's events (an analytics or logging SDK's front): the bus hands it the events
 * of the adapters registered for its class.
 */
interface Receiver
