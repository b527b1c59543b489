package unnamed

/**
 * Receives the side effects an MVI cycle dispatches.
 */
interface EventListener4<R : Event2> {
    fun onEvent(event: R)
}

/** Drops every side effect. */
class NoOpEventListener<R : Event2> : EventListener4<R> {
    override fun onEvent(event: R) {}
}
