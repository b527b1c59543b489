package unnamed

/**
 * A link of the handler chain: it takes visibility and acceptance from its [parent] and passes
 * the events it dispatches on to it.
 */
internal abstract class BaseEventDispatcher(protected val parent: PlayerEventHandler) :
    PlayerEventHandler() {
    override val isVisible: Boolean
        get() = parent.isVisible

    override fun accepts(event: EntityEvent): Boolean = parent.accepts(event)

    protected fun forward(event: EntityEvent, chain: CourierContextChain) {
        parent.dispatch(event, chain)
    }
}
