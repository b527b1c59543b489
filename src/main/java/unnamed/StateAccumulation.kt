package unnamed

/**
 * Accumulated view state, render flag, side effect and suspension state.
 */
internal data class StateAccumulation<S : EventPayload2, R : Event2>(
    val viewState: S? = null,
    val shouldRender: Boolean = false,
    val sideEffect: R? = null,
    val suspended: Boolean? = null,
)
