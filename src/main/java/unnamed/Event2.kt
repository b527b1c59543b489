package unnamed

/**
 * Marker of an MVI side effect: a one-off event (navigation, a message) raised beside the state.
 */
interface Event2
