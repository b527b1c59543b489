package unnamed

/**
 * UI component states
 */
sealed class LoadState : Event2 {
    /**
     * Objects, so each state is a single instance and compares by identity.
     */
    object Idle : LoadState()

    object Loading : LoadState()

    object Empty : LoadState() // Use this when there's no data to show

    object Success : LoadState()

    /**
     * A failure may carry no cause, since throwable defaults to null.
     */
    data class Failure(val throwable: Throwable? = null) : LoadState() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
