package unnamed

/**
 * A side effect of an MVI screen: a one-off result (navigation, a message) that is dispatched
 * once instead of rendered.
 */
interface Event2
