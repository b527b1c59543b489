package unnamed

/**
 * Marks a receiver of the player's events (the player's listener list). It declares no members of
 * its own: the events are media3's Player.Listener and the player's MxListener.
 */
interface PlayerEventSink
