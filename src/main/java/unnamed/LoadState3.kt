package unnamed

/**
 * The object states are singletons, and only Loading and Reinitialize carry data.
 */
sealed class LoadState3 {
    object Idle : LoadState3()

    object Ready : LoadState3()

    object Empty2 : LoadState3()

    object Failed : LoadState3()

    /**
     * Loading in progress, with the kind of load being performed.
     */
    data class Loading(val loadingType: LoadState2) : LoadState3()

    object Hidden : LoadState3()

    object Dismissed : LoadState3()

    /**
     * Re-initialization that keeps the state it started from.
     */
    data class Reinitialize(val previous: LoadState3) : LoadState3()
}
