package unnamed

/** A user event logged before the event pipeline was ready; it is logged once the pipeline starts. */
data class PendingUserEvent(val eventName: String, val userId: String)
