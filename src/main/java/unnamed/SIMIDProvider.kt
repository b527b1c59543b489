package unnamed

/**
 * A playback session's SIMID endpoint: a creative subscribes a listener and gets the channel it
 * answers on.
 */
interface SIMIDProvider {
    fun subscribeSIMID(listener: SIMIDListener): SIMIDChannel

    fun unsubscribeSIMID(listener: SIMIDListener)
}

typealias SimidProvider = SIMIDProvider
