package unnamed

/** A seek the player's view is told to make ([SeekTo]: to a position, in its progress's unit). */
sealed interface SeekCommand : PlayerEvent2 {
    data class SeekTo(val position: Int) : SeekCommand
}
