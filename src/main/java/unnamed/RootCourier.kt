package unnamed

/**
 * The courier at the root of the app's handler chain: an event goes to [handler] when the handler
 * is enabled and accepts it, with the root's context [chain].
 */
class RootCourier(
    handler: PlayerEventHandler,
    internal val chain: CourierContextChain,
) : Courier(handler) {

    internal val eventHandler: PlayerEventHandler get() = handler

    override fun send(event: EntityEvent) {
        if (handler.isEnabled && handler.accepts(event)) {
            handler.dispatch(event, chain)
        }
    }

    override fun close() {}
}
