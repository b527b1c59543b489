package unnamed

sealed class LoadState {
    object Idle : LoadState()

    object Loading : LoadState()

    object Success : LoadState()

    /**
     * A failure may carry no cause, since throwable defaults to null.
     */
    data class Failure(val throwable: Throwable? = null) : LoadState() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
