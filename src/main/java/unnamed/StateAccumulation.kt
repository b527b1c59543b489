package unnamed

/**
 * Accumulated view state, render flag, side effect and suspension state.
 */
internal data class StateAccumulation(
    val viewState: EventPayload2? = null,
    val shouldRender: Boolean = false,
    val sideEffect: Event2? = null,
    val suspended: Boolean? = null,
)
