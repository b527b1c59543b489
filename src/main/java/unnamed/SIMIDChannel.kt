package unnamed

/**
 * The way back to the player for a subscribed SIMID creative: messages it sends go here.
 */
interface SIMIDChannel {
    fun sendSIMID(message: String)
}

typealias SIMIDSubscription = SIMIDChannel
