package unnamed

import io.reactivex.Single

/**
 * A courier under [parent]: its events go to the parent's handler with the parent's context chain
 * and one more value, which [value] makes the first time a handler reads the chain.
 */
class LazyValue(parent: Courier, value: () -> Any) : Courier(handlerOf(parent)) {

    internal val chain: CourierContextChain =
        chainOf(parent).withSingle(Single.fromCallable { value() }.cache())

    internal val eventHandler: PlayerEventHandler get() = handler

    override fun send(event: EntityEvent) {
        if (handler.isEnabled && handler.accepts(event)) {
            handler.dispatch(event, chain)
        }
    }

    override fun close() {}
}

/**
 * A courier under [parent] whose events carry one more context value, [value] as given (the modules'
 * `withUnitResult`, `wrapWithLoading`, `decorateStore`).
 */
class RetryableFlow(parent: Courier, value: Any) : Courier(handlerOf(parent)) {

    internal val chain: CourierContextChain = chainOf(parent).withSingle(Single.just(value))

    internal val eventHandler: PlayerEventHandler get() = handler

    override fun send(event: EntityEvent) {
        if (handler.isEnabled && handler.accepts(event)) {
            handler.dispatch(event, chain)
        }
    }

    override fun close() {}
}

private fun handlerOf(courier: Courier): PlayerEventHandler = when (courier) {
    is RootCourier -> courier.eventHandler
    is LazyValue -> courier.eventHandler
    is RetryableFlow -> courier.eventHandler
}

private fun chainOf(courier: Courier): CourierContextChain = when (courier) {
    is RootCourier -> courier.chain
    is LazyValue -> courier.chain
    is RetryableFlow -> courier.chain
}
