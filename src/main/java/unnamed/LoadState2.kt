/*
 * Three load states, each a singleton of this sealed class.
 */
package unnamed

/**
 * Load states.
 */
sealed class LoadState2 {
    object Loading : LoadState2()
    object Empty2 : LoadState2()
    object Failed : LoadState2()
}
