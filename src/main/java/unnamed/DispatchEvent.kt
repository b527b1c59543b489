package unnamed

/** An event handed to an EventDispatcher. */
interface DispatchEvent
