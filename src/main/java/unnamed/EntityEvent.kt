package unnamed

/**
 * An event that a Courier carries to its handlers (analytics, performance, notifications).
 */
interface EntityEvent
