package unnamed

/**
 * The base player event handler.
 */
abstract class PlayerEventHandler {
    /**
     * If the event handler will handle events.
     *
     * @return true if the event handler is enabled, false otherwise.
     */
    abstract val isEnabled: Boolean

    /**
     * If the event handler's UI is visible.
     */
    abstract val isVisible: Boolean

    /**
     * Returns true if the player event handler [accepts] the event.
     *
     * @param event The player event.
     *
     * @return true if the event can be accepted and used, false otherwise.
     */
    abstract fun accepts(event: EntityEvent): Boolean

    /**
     * Dispatches [event] together with its [chain].
     */
    abstract fun dispatch(event: EntityEvent, chain: CourierContextChain)
}
