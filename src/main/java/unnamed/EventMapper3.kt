package unnamed

/**
 * Gives the side effect of an action of an MVI view model, from the state before and after it,
 * or null for none.
 */
interface EventMapper3<I> {
    fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2?
}

/** The event mapper of a view model that was given none: its actions have no side effect. */
class DefaultEventMapper<I> : EventMapper3<I> {
    override fun map(action: UiAction, previous: EventPayload2, next: EventPayload2): Event2? = null
}
