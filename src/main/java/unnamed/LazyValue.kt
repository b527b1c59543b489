package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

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

/**
 * A courier under [parent] whose events carry the newest item of [source] as one more context value
 * (the modules' `UnitBroadcaster`: a remote setting handed to the chain); an event waits for the
 * first item. The store's state arguments ([stateSupplier], [initialState], [reducer], [sideEffects])
 * are not kept: UnitBroadcaster's state is Unit, which its reducer keeps, and no file reads it.
 */
open class MviStoreBase(
    parent: Courier,
    source: Observable<*>,
    stateSupplier: () -> Any,
    initialState: Any,
    reducer: Function3<Any, Any, Any, Any>,
    sideEffects: Any?,
) : Courier(handlerOf(parent)) {

    private val latest = (source as Observable<Any>).replay(1)

    private val connection: Disposable = latest.connect()

    internal val chain: CourierContextChain = chainOf(parent).withSingle(latest.firstOrError())

    internal val eventHandler: PlayerEventHandler get() = handler

    override fun send(event: EntityEvent) {
        if (handler.isEnabled && handler.accepts(event)) {
            handler.dispatch(event, chain)
        }
    }

    override fun close() {
        connection.dispose()
    }
}

private fun handlerOf(courier: Courier): PlayerEventHandler = when (courier) {
    is RootCourier -> courier.eventHandler
    is LazyValue -> courier.eventHandler
    is RetryableFlow -> courier.eventHandler
    is MviStoreBase -> courier.eventHandler
}

private fun chainOf(courier: Courier): CourierContextChain = when (courier) {
    is RootCourier -> courier.chain
    is LazyValue -> courier.chain
    is RetryableFlow -> courier.chain
    is MviStoreBase -> courier.chain
}
