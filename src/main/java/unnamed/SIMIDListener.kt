package unnamed

/**
 * Receives the SIMID messages that the player sends to an interactive ad creative.
 */
interface SIMIDListener {
    fun onSIMIDMessage(message: String)
}
