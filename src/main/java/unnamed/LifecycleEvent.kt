/*
 * Six singleton lifecycle stages; because the class is sealed, a when over them can be exhaustive.
 */
package unnamed

sealed class LifecycleEvent {
    data object Create : LifecycleEvent()
    data object Start : LifecycleEvent()
    data object Resume : LifecycleEvent()
    data object Pause : LifecycleEvent()
    data object Stop : LifecycleEvent()
    data object Destroy : LifecycleEvent()
}
