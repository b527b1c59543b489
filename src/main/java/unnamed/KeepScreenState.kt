/*
 * A closed set of exactly two states, so a when over it can be exhaustive.
 */
package unnamed

/** Keep-screen-on state. */
sealed class KeepScreenState {
    data object KeepScreenOn : KeepScreenState()
    object KeepScreenOff : KeepScreenState()
}
