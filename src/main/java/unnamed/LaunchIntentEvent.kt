package unnamed

/** The location settings prompt's side effect that opens the settings screen (IntentEventHandler). */
object LaunchIntentEvent : Event2
