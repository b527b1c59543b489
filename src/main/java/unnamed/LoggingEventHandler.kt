package unnamed

/**
 * The handler at the root of the app's courier while the analytics handlers are not in the build:
 * it takes every event and writes it to the app's log.
 */
class LoggingEventHandler : PlayerEventHandler() {
    override val isEnabled: Boolean = true

    override val isVisible: Boolean = true

    override fun accepts(event: EntityEvent): Boolean = true

    override fun dispatch(event: EntityEvent, chain: CourierContextChain) {
        Logging.logger.log("event: $event")
    }
}
