package unnamed

/**
 * A view state of an MVI screen: what its view renders.
 */
interface EventPayload2
