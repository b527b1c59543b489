/*
 * Navigation events of type Event2; the only case defined here is Exit, a singleton with no data.
 */
package unnamed

sealed class NavigationEvent : Event2 {
    data object Exit : NavigationEvent()
}
