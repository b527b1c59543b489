package unnamed

/** The location settings prompt's side effect that closes the screen (IntentEventHandler). */
object DismissEvent : Event2
