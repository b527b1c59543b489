package unnamed

/**
 * Sealed, so a when over Pause, Play and Complete needs no else branch.
 */
sealed class PlayerEvent(open val playerId: String) {
    data class Pause(override val playerId: String) : PlayerEvent(playerId)
    data class Play(override val playerId: String) : PlayerEvent(playerId)
    data class Complete(override val playerId: String) : PlayerEvent(playerId)
}
