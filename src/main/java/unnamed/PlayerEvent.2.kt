package unnamed

/**
 * Sealed, so a when over all its events needs no else branch.
 */
sealed class PlayerEvent(open val playerId: String) {
    data class Pause(override val playerId: String) : PlayerEvent(playerId)
    data class Play(override val playerId: String) : PlayerEvent(playerId)
    data class Complete(override val playerId: String) : PlayerEvent(playerId)
    data class PlayNext(override val playerId: String) : PlayerEvent(playerId)
    data class Start(override val playerId: String) : PlayerEvent(playerId)
}
