package unnamed

/** The stream a player plays: live or on demand, and its duration. */
data class PlaybackState5(val type: PlaybackType, val duration: Int)
