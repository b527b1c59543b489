package unnamed

/**
 * The handler at the root of the app's courier: it takes every event and publishes it on the
 * app's telemetry bus with the courier's context chain, where the analytics handlers take it.
 */
class EventBusHandler(private val bus: EventBus4) : PlayerEventHandler() {
    override val isEnabled: Boolean = true

    override val isVisible: Boolean = true

    override fun accepts(event: EntityEvent): Boolean = true

    override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
        bus.publish(event, chain)
    }
}
