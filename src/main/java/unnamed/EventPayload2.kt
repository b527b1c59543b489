package unnamed

/**
 * Marker of an MVI view state: the model a view renders.
 */
interface EventPayload2
