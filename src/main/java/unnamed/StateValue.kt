package unnamed

/** One value of a StatePair. */
interface StateValue
