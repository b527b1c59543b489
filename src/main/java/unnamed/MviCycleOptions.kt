package unnamed

/**
 * Configuration options for MVI cycle behavior.
 *
 * @property renderOnSuspendedState Whether to render new states when processor is suspended.
 *                                     Default false.
 * @property sideEffectWhileSuspendedFilter Filter for side effects executed during suspension.
 *                                             Default: accept all side effects.
 */
data class MviCycleOptions(
    val renderOnSuspendedState: Boolean = false,
    val sideEffectWhileSuspendedFilter: MviCycle.ModelFilter = MviCycle.ModelFilter.AcceptAllFilter,
)
