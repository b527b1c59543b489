package unnamed

/**
 * The payload of a home navigation action (NavEvent.Action2).
 */
interface Event3
