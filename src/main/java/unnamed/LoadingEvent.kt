package unnamed

/** The start's exit is being loaded (sent to the courier as the age-gate step asks for it). */
object LoadingEvent : EntityEvent
