package unnamed

/** The base of the event listeners (TimedEventListener). */
interface BaseEventListener
