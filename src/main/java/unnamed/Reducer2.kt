package unnamed

/**
 * Pure business logic on a module.
 */
interface Reducer2<State : Any, Action> {
    data class Reduction<State: Any>(
        val toState: State,
        val sideEffects: List<Any>? = null
    ) {
        /**
         * No side effects gives null rather than an empty list, so callers only need a null check.
         */
        constructor(state: State, vararg sideEffects: Any) : this(
            state,
            if (sideEffects.isEmpty()) null else sideEffects.toList()
        )
    }

    /**
     * Defines how to transform the given `Action` into a new state within the context of the given `State`.
     */
    fun reduce(state: State, action: Action): Reduction<State>
}
