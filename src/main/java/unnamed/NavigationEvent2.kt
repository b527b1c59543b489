/*
 * Navigation events: log an age gating variant, or exit with an optional callback.
 */
package unnamed

sealed interface NavigationEvent2 : Event2 {
    data class LogEvent2(val state: AgeGatingViewState.AgeGatingVariant) : NavigationEvent2

    data class Exit(val toDestination: (() -> Unit)? = null) : NavigationEvent2
}
