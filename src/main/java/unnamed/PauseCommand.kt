package unnamed

/** Tells the player's view to pause. */
data object PauseCommand : PlayerEvent2
