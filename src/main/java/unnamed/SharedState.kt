package unnamed

/** The one shared state SharedStateHolder hands out. */
class SharedState
